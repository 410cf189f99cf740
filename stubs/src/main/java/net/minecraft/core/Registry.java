// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> values = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * A duplicate id silently replaces the old value here, while Minecraft's registries reject
     * duplicate keys.
     */
    public void register(Identifier id, T value) {
        values.put(id, value);
        ids.put(value, id);
    }

    public Identifier getKey(T value) { return ids.get(value); }
    public Set<Identifier> keySet() { return values.keySet(); }
    public T getValue(Identifier id) { return values.get(id); }
    public int size() { return values.size(); }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        T value = values.get(key.identifier());
        if (value == null) throw new IllegalStateException("Missing key in " + this.key.identifier() + ": " + key.identifier());
        return new Holder.Reference<>(key, value);
    }

    public Codec<T> byNameCodec() {
        return json -> getOrThrow(ResourceKey.create(key, Identifier.parse(json.getAsString()))).value();
    }
}
