// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;

public class GatherDataEvent {
    public static class Client extends Event {
        private final PackOutput output;
        private final List<DataProvider> providers = new ArrayList<>();

        public Client(PackOutput output) { this.output = output; }

        public <T extends DataProvider> T createProvider(Function<PackOutput, T> factory) {
            T provider = factory.apply(output);
            providers.add(provider);
            return provider;
        }

        public List<DataProvider> getProviders() { return providers; }
    }
}
