// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    public RegistryAccess(List<Registry<?>> registries) {
        registries.forEach(registry -> this.registries.put(registry.key(), registry));
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key.identifier());
        return (Registry<T>) registry;
    }

    public <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return this.<T>lookupOrThrow(ResourceKey.createRegistryKey(key.registry())).getOrThrow(key);
    }
}
