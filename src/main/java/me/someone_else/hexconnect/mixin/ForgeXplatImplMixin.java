/*
 * Adds Fabric Cardinal Components support to a Forge-side cross-platform lookup class. Each lookup
 * hook runs at the original method's return and reads the Optional capability that the original
 * method found. It keeps that value if present and otherwise falls back to the matching component
 * in HexCardinalComponents. Pigment checks and colour lookups get the same fallback. The
 * mod-presence check is replaced outright so that it consults both loaders.
 */
package me.someone_else.hexconnect.mixin;

import at.petrak.hexcasting.api.addldata.ADHexHolder;
import at.petrak.hexcasting.api.addldata.ADIotaHolder;
import at.petrak.hexcasting.api.addldata.ADMediaHolder;
import at.petrak.hexcasting.api.addldata.ADPigment;
import at.petrak.hexcasting.api.addldata.ADVariantItem;
import at.petrak.hexcasting.api.pigment.ColorProvider;
import at.petrak.hexcasting.api.pigment.FrozenPigment;
import at.petrak.hexcasting.fabric.cc.HexCardinalComponents;
import at.petrak.hexcasting.fabric.cc.adimpl.CCPigment;
import at.petrak.hexcasting.forge.xplat.ForgeXplatImpl;

import com.llamalad7.mixinextras.sugar.Local;

import java.util.Optional;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ForgeXplatImpl.class)
public class ForgeXplatImplMixin {
    @Inject(method = "findMediaHolder(Lnet/minecraft/world/item/ItemStack;)Lat/petrak/hexcasting/api/addldata/ADMediaHolder;", at = @At("RETURN"), cancellable = true, remap = false)
    private void findMediaHolderExtension(class_1799 stack, CallbackInfoReturnable<ADMediaHolder> cir, @Local Optional<ADMediaHolder> maybeCap) {
        // Precedence is captured capability, then the stack's MEDIA_HOLDER component, then null; a
        // stack with only the component therefore resolves to the component instead of null.
        cir.setReturnValue(maybeCap.orElse(HexCardinalComponents.MEDIA_HOLDER.maybeGet(stack).orElse(null)));
    }

    @Inject(method = "findMediaHolder(Lnet/minecraft/server/level/ServerPlayer;)Lat/petrak/hexcasting/api/addldata/ADMediaHolder;", at = @At("RETURN"), cancellable = true, remap = false)
    private void findMediaHolderExtension(class_3222 player, CallbackInfoReturnable<ADMediaHolder> cir, @Local Optional<ADMediaHolder> maybeCap) {
        // Same precedence as the stack variant, but the component is looked up on the player.
        cir.setReturnValue(maybeCap.orElse(HexCardinalComponents.MEDIA_HOLDER.maybeGet(player).orElse(null)));
    }

    @Inject(method = "findDataHolder(Lnet/minecraft/world/item/ItemStack;)Lat/petrak/hexcasting/api/addldata/ADIotaHolder;", at = @At("RETURN"), cancellable = true, remap = false)
    private void findDataHolderExtension(class_1799 stack, CallbackInfoReturnable<ADIotaHolder> cir, @Local Optional<ADIotaHolder> maybeCap) {
        cir.setReturnValue(maybeCap.orElse(HexCardinalComponents.IOTA_HOLDER.maybeGet(stack).orElse(null)));
    }

    @Inject(method = "findDataHolder(Lnet/minecraft/world/entity/Entity;)Lat/petrak/hexcasting/api/addldata/ADIotaHolder;", at = @At("RETURN"), cancellable = true, remap = false)
    private void findDataHolderExtension(class_1297 entity, CallbackInfoReturnable<ADIotaHolder> cir, @Local Optional<ADIotaHolder> maybeCap) {
        // Entities follow the same fallback as stacks, using the IOTA_HOLDER component on the
        // entity.
        cir.setReturnValue(maybeCap.orElse(HexCardinalComponents.IOTA_HOLDER.maybeGet(entity).orElse(null)));
    }

    @Inject(method = "findHexHolder",
            at = @At("RETURN"),
            cancellable = true, remap = false)
    private void findHexHolderExtension(class_1799 stack, CallbackInfoReturnable<ADHexHolder> cir, @Local Optional<ADHexHolder> cap) {
        cir.setReturnValue(cap.orElse(HexCardinalComponents.HEX_HOLDER.maybeGet(stack).orElse(null)));
    }

    @Inject(method = "findVariantHolder",
            at = @At("RETURN"),
            cancellable = true, remap = false)
    private void findVariantHolderExtension(class_1799 stack, CallbackInfoReturnable<ADVariantItem> cir, @Local Optional<ADVariantItem> cap) {
        cir.setReturnValue(cap.orElse(HexCardinalComponents.VARIANT_ITEM.maybeGet(stack).orElse(null)));
    }

    @Inject(method = "isPigment",
            at = @At("RETURN"),
            cancellable = true, remap = false)
    private void isPigmentExtension(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // This can only turn a false result into true; when no pigment component is provided, the
        // original return value is left untouched.
        if (HexCardinalComponents.PIGMENT.isProvidedBy(stack)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getColorProvider",
            at = @At("RETURN"),
            cancellable = true, remap = false)
    private void getColorProviderExtension(FrozenPigment pigment, CallbackInfoReturnable<ColorProvider> cir, @Local Optional<ADPigment> maybePigment) {
        // A captured pigment capability wins and is asked for a colour keyed by the frozen
        // pigment's owner.
        if (maybePigment.isPresent()) {
            cir.setReturnValue(maybePigment.get().provideColor(pigment.owner()));
        } else {
            // The fallback looks up the component on the frozen pigment's item, not on a live
            // stack.
            Optional<CCPigment> cc = HexCardinalComponents.PIGMENT.maybeGet(pigment.item());
            // With neither a capability nor a component, the result is ColorProvider.MISSING
            // rather than null, so callers always receive a provider.
            cir.setReturnValue(cc.map(col -> col.provideColor(pigment.owner())).orElse(ColorProvider.MISSING));
        }
    }

    // Checks both the Forge and the Fabric mod lists
    @Overwrite(remap = false)
    public boolean isModPresent(String id) {
        // Any exception from the Forge check is swallowed so the Fabric check still runs, and a
        // false from Forge also falls through to it.
        try {
            if (ModList.get().isLoaded(id)) return true;
        } catch (Exception ignored) {}
        try {
            return FabricLoader.getInstance().isModLoaded(id);
        } catch (Exception ignored) {}
        // Reached only when the Fabric loader call throws.
        return false;
    }
}
