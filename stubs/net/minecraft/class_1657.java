// Stand-in for Minecraft's Player.
package net.minecraft;

public class class_1657 extends class_1297 {
	public class_1657(String name) {
		super(name);
	}
}
