// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.neoforged.bus.api.Event;

public class NewRegistryEvent extends Event {
    private final List<Registry<?>> registries = new ArrayList<>();

    public <T> void register(Registry<T> registry) { registries.add(registry); }
    public List<Registry<?>> getRegistries() { return registries; }
}
