/*
 * Takes over the default apply of the message companion interface and routes each message by the
 * side that received it. On the client, only S2C messages go to the client handler. Any other side
 * is handled as the server, where only C2S messages go to the server handler. A message of the
 * wrong direction is logged as a warning and dropped. The callback is always cancelled, so the
 * default body never runs.
 */
package me.someone_else.hexconnect.mixin;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

import org.agent.hexstruction.Hexstruction;
import org.agent.hexstruction.networking.handler.ClientMessageHandlerKt;
import org.agent.hexstruction.networking.handler.ServerMessageHandlerKt;
import org.agent.hexstruction.networking.msg.HexstructionMessage;
import org.agent.hexstruction.networking.msg.HexstructionMessageC2S;
import org.agent.hexstruction.networking.msg.HexstructionMessageCompanion;
import org.agent.hexstruction.networking.msg.HexstructionMessageS2C;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HexstructionMessageCompanion.DefaultImpls.class)
public class HexstructionMessageCompanionMixin {
    // Replaces the default apply, dispatching by the side that received the packet
    @Inject(method = "apply", at = @At("HEAD"), remap = false, cancellable = true)
    private static void applyOverwriteInject(HexstructionMessageCompanion<HexstructionMessage> companion, HexstructionMessage msg, Supplier<NetworkManager.PacketContext> supplier, CallbackInfo ci) {
        NetworkManager.PacketContext ctx = supplier.get();
        Dist env = ctx.getEnv();
        // Only an exact CLIENT environment takes this branch; every other value is treated as the
        // server.
        if (env == Dist.CLIENT) {
            Hexstruction.LOGGER.debug("Client received packet: {}", companion);

            if (msg instanceof HexstructionMessageS2C) {
                ClientMessageHandlerKt.applyOnClient((HexstructionMessageS2C) msg, ctx);
            } else {
                Hexstruction.LOGGER.warn("Message not handled on client: {}", msg.getClass());
            }
        } else {
            // This log line reads the context player, so the server path expects a player in the
            // packet context.
            Hexstruction.LOGGER.debug("Server received packet from {}: {}", ctx.getPlayer().method_5477().getString(), companion);
            if (msg instanceof HexstructionMessageC2S) {
                ServerMessageHandlerKt.applyOnServer((HexstructionMessageC2S) msg, ctx);
            } else {
                Hexstruction.LOGGER.warn("Message not handled on server: {}", msg.getClass());
            }
        }

        // Cancelling on every path keeps the default body from running, whichever branch handled
        // or dropped the message.
        ci.cancel();
    }
}
