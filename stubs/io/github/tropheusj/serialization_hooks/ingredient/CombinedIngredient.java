// Stand-in for Serialization Hooks' CombinedIngredient.
package io.github.tropheusj.serialization_hooks.ingredient;

import java.util.List;

import net.minecraft.class_1856;
import net.minecraft.class_2540;

public class CombinedIngredient extends class_1856 {
	private final List<class_1856> parts;

	public CombinedIngredient(class_1856... parts) {
		this.parts = List.of(parts);
	}

	public void toNetworkOverride(class_2540 buffer) {
		// Stores the parts, not their encoded bytes.
		buffer.written.addAll(parts);
	}
}
