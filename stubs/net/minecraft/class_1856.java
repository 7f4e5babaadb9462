// Stand-in for Minecraft's Ingredient.
package net.minecraft;

public class class_1856 {
}
