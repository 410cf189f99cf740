// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class DataPackRegistryEvent {
    public static class NewRegistry extends Event {
        private final List<Entry<?>> registries = new ArrayList<>();

        /**
         * Drops the network codec, keeping only the key and codec.
         */
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
            registries.add(new Entry<>(key, codec));
        }

        public List<Entry<?>> getRegistries() { return registries; }

        public record Entry<T>(ResourceKey<Registry<T>> key, Codec<T> codec) {
        }
    }
}
