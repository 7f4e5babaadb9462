// Stand-in for Hex Casting's ADHexHolder.
package at.petrak.hexcasting.api.addldata;

public interface ADHexHolder {
}
