// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and starts a client.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private final List<JsonObject> mods = new ArrayList<>();

	private FabricLoader() {
		try {
			for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(new Gson().fromJson(reader, JsonObject.class));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public boolean isModLoaded(String id) {
		return mods.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		INSTANCE.start("main", ModInitializer.class, ModInitializer::onInitialize);
		// Client entrypoints always run here, while Fabric runs them only in a client environment.
		INSTANCE.start("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
	}

	private <T> void start(String key, Class<T> type, Consumer<T> init) throws ReflectiveOperationException {
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) continue;
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				// Only class names work here, while Fabric also accepts Class::member references
				// to static fields and methods.
				init.accept(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
			}
		}
	}
}
