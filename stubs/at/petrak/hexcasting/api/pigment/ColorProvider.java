// Stand-in for Hex Casting's ColorProvider.
package at.petrak.hexcasting.api.pigment;

public class ColorProvider {
	public static final ColorProvider MISSING = new ColorProvider();
}
