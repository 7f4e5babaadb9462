// Stand-in for Hex Casting's Forge platform helper; only the mixin's target.
package at.petrak.hexcasting.forge.xplat;

public class ForgeXplatImpl {
}
