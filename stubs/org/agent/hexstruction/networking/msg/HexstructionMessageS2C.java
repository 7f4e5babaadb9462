// Stand-in for Hexstruction's server-to-client packet type.
package org.agent.hexstruction.networking.msg;

public interface HexstructionMessageS2C extends HexstructionMessage {
}
