// Stand-in for Hex Casting's ADIotaHolder.
package at.petrak.hexcasting.api.addldata;

public interface ADIotaHolder {
}
