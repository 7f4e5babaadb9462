/*
 * Client-only entry point that writes one startup line through the shared logger from the common
 * initializer.
 */
package me.someone_else.hexconnect;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class HexConnectClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HexConnect.LOGGER.info("HexConnect client initialized");
	}
}
