// Stand-in for Hex Casting's ADMediaHolder.
package at.petrak.hexcasting.api.addldata;

public interface ADMediaHolder {
}
