// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final String name;

	/**
	 * Takes only a name, unlike Minecraft's Entity, which is built from a type and a world.
	 */
	public class_1297(String name) {
		this.name = name;
	}

	public class_2561 method_5477() {
		return () -> name;
	}
}
