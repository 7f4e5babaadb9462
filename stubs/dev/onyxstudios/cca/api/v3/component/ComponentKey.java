// Stand-in for Cardinal Components' ComponentKey: keeps the component attached to each provider.
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class ComponentKey<C> {
	private final Map<Object, C> components = new HashMap<>();

	public Optional<C> maybeGet(Object provider) {
		return Optional.ofNullable(components.get(provider));
	}

	public boolean isProvidedBy(Object provider) {
		return components.containsKey(provider);
	}

	public void attach(Object provider, C component) {
		components.put(provider, component);
	}
}
