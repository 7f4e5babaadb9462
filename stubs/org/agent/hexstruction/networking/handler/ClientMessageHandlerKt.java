// Stand-in for Hexstruction's client packet handler.
package org.agent.hexstruction.networking.handler;

import dev.architectury.networking.NetworkManager;

import org.agent.hexstruction.Hexstruction;
import org.agent.hexstruction.networking.msg.HexstructionMessageS2C;

public final class ClientMessageHandlerKt {
	public static void applyOnClient(HexstructionMessageS2C msg, NetworkManager.PacketContext ctx) {
		ctx.queue(() -> Hexstruction.LOGGER.info("Applied on client: {}", msg));
	}
}
