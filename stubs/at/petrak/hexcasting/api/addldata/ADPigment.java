// Stand-in for Hex Casting's ADPigment.
package at.petrak.hexcasting.api.addldata;

import at.petrak.hexcasting.api.pigment.ColorProvider;

import java.util.UUID;

public interface ADPigment {
	ColorProvider provideColor(UUID owner);
}
