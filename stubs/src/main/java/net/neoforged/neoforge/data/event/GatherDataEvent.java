// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;

public class GatherDataEvent {
    public static class Client extends Event {
        private final PackOutput output;
        private final List<ModelProvider> providers = new ArrayList<>();

        public Client(PackOutput output) { this.output = output; }
        /**
         * Only keeps the provider; NeoForge adds it to the data generator.
         */
        public void createProvider(Function<PackOutput, ModelProvider> factory) { providers.add(factory.apply(output)); }
        public List<ModelProvider> getProviders() { return providers; }
    }
}
