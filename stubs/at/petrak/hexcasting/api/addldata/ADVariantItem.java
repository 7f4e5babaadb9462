// Stand-in for Hex Casting's ADVariantItem.
package at.petrak.hexcasting.api.addldata;

public interface ADVariantItem {
}
