// Stand-in for Hex Casting's Fabric pigment component.
package at.petrak.hexcasting.fabric.cc.adimpl;

import at.petrak.hexcasting.api.addldata.ADPigment;

public interface CCPigment extends ADPigment {
}
