/*
 * Redirects network writing for one specific subclass. When the instance's class is exactly
 * CombinedIngredient, toNetwork delegates to that class's toNetworkOverride and cancels the
 * original body. Every other instance writes through the unchanged method.
 */
package me.someone_else.hexconnect.mixin;

import io.github.tropheusj.serialization_hooks.ingredient.CombinedIngredient;

import net.minecraft.class_1856;
import net.minecraft.class_2540;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1856.class)
public class IngredientMixin {
    /**
     * Computed once per instance at construction using exact class equality, so subclasses of
     * CombinedIngredient do not match.
     */
    private final boolean isCombinedIngredient = ((Object) this).getClass() == CombinedIngredient.class;

    @Inject(method = "toNetwork", at = @At("HEAD"), cancellable = true)
    public void toNetworkModification(class_2540 buffer, CallbackInfo ci) {
        if (isCombinedIngredient) {
            CombinedIngredient self = (CombinedIngredient) (Object) this;
            // The override writes into the same buffer the caller passed, so the wire format comes
            // entirely from CombinedIngredient.
            self.toNetworkOverride(buffer);
            ci.cancel();
        }
    }
}
