// Stand-in for Hexstruction's client-to-server packet type.
package org.agent.hexstruction.networking.msg;

public interface HexstructionMessageC2S extends HexstructionMessage {
}
