// Stand-in for Forge's mod list: null until Forge has loaded its mods.
package net.minecraftforge.fml;

import java.util.Set;

public final class ModList {
	private static ModList loaded;

	private final Set<String> ids;

	private ModList(Set<String> ids) {
		this.ids = ids;
	}

	public static ModList get() {
		return loaded;
	}

	public static ModList of(String... ids) {
		return loaded = new ModList(Set.of(ids));
	}

	public boolean isLoaded(String id) {
		return ids.contains(id);
	}
}
