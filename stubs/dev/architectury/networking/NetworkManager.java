// Stand-in for Architectury's networking.
package dev.architectury.networking;

import net.minecraft.class_1657;
import net.minecraftforge.api.distmarker.Dist;

public final class NetworkManager {
	public interface PacketContext {
		Dist getEnv();

		class_1657 getPlayer();

		void queue(Runnable task);
	}
}
