/*
 * Runs the loader's main, which starts every main and client entrypoint listed in a
 * fabric.mod.json, and checks that the mod id hexconnect is known. It then loads each class named
 * in the mixins array of hexconnect.mixins.json, prefixed by its package field, and requires a
 * Mixin annotation on each.
 */
package me.someone_else.hexconnect;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;

class HexConnectTest {
	@Test
	void loaderStartsTheModAndFindsItsMixins() throws Exception {
		FabricLoader.main(new String[0]);
		assertTrue(FabricLoader.getInstance().isModLoaded("hexconnect"));

		JsonObject config = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/hexconnect.mixins.json")), JsonObject.class);
		for (JsonElement name : config.getAsJsonArray("mixins")) {
			String mixin = config.get("package").getAsString() + "." + name.getAsString();
			// Class.forName also initializes the class, so a listed name that has no class, or
			// whose static initializer fails, stops the test here.
			Class.forName(mixin);
			// @Mixin is kept only in the class file, so it is read from there
			ClassNode node = new ClassNode();
			// SKIP_CODE leaves out method bodies, because only the class-level annotations are
			// read.
			new ClassReader(mixin).accept(node, ClassReader.SKIP_CODE);
			assertTrue(node.invisibleAnnotations.stream().anyMatch(a -> a.desc.equals(Type.getDescriptor(Mixin.class))), mixin);
		}
	}
}
