// Stand-in for Hex Casting's Fabric component keys.
package at.petrak.hexcasting.fabric.cc;

import at.petrak.hexcasting.api.addldata.ADHexHolder;
import at.petrak.hexcasting.api.addldata.ADIotaHolder;
import at.petrak.hexcasting.api.addldata.ADMediaHolder;
import at.petrak.hexcasting.api.addldata.ADVariantItem;
import at.petrak.hexcasting.fabric.cc.adimpl.CCPigment;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;

/**
 * Keys have no id here; Cardinal Components issues them via ComponentRegistry.getOrCreate.
 */
public final class HexCardinalComponents {
	public static final ComponentKey<ADMediaHolder> MEDIA_HOLDER = new ComponentKey<>();
	public static final ComponentKey<ADIotaHolder> IOTA_HOLDER = new ComponentKey<>();
	public static final ComponentKey<ADHexHolder> HEX_HOLDER = new ComponentKey<>();
	public static final ComponentKey<ADVariantItem> VARIANT_ITEM = new ComponentKey<>();
	public static final ComponentKey<CCPigment> PIGMENT = new ComponentKey<>();
}
