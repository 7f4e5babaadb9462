// Stand-in for Hexstruction's packet type.
package org.agent.hexstruction.networking.msg;

public interface HexstructionMessage {
}
