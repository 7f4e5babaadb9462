/*
 * Cancels the staves registry's registerConditionalItems at its head, so none of its body runs and
 * nothing it would register is registered.
 */
package me.someone_else.hexconnect.mixin;

import abilliontrillionstars.hextended.registry.LanisHextendedStavesItems;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LanisHextendedStavesItems.class)
public class HextendedStavesItemsMixin {
    @Inject(method = "registerConditionalItems", at = @At("HEAD"), cancellable = true, remap = false)
    private static void cancelRegisterConditionalItems(CallbackInfo ci) {
        // The cancel is unconditional, so there is no path on which the original registration code
        // still runs.
        ci.cancel();
    }
}
