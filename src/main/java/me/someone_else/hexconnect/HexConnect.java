/*
 * Fabric common entry point; logs once at startup and owns the shared mod logger.
 */
package me.someone_else.hexconnect;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HexConnect implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("hexconnect");

	@Override
	public void onInitialize() {
		LOGGER.info("HexConnect initialized");
	}
}
