// Stand-in for Hexstruction's server packet handler.
package org.agent.hexstruction.networking.handler;

import dev.architectury.networking.NetworkManager;

import org.agent.hexstruction.Hexstruction;
import org.agent.hexstruction.networking.msg.HexstructionMessageC2S;

public final class ServerMessageHandlerKt {
	public static void applyOnServer(HexstructionMessageC2S msg, NetworkManager.PacketContext ctx) {
		ctx.queue(() -> Hexstruction.LOGGER.info("Applied on server: {}", msg));
	}
}
