/*
 * Defines the data pack registry key for card effect definitions and registers that registry when
 * NeoForge raises its new-registry event. CardGenerator looks up this key to build its pick pool.
 */
package com.alveza.collectiblecards.card;

import com.alveza.collectiblecards.MC3G;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;

public class CardEffectDefinitions {
    public static final ResourceKey<Registry<CardEffectDefinition>> REGISTRY_KEY = ResourceKey.createRegistryKey(
            Identifier.fromNamespaceAndPath(MC3G.MODID, "card_effect_definition")
    );

    public static void registerDatapackRegistries(final DataPackRegistryEvent.NewRegistry event) {
        MC3G.LOGGER.info("Registering card_effect_definition datapack registry");
        // The second codec is the network codec, so entries are also sent to clients.
        event.dataPackRegistry(REGISTRY_KEY, CardEffectDefinition.CODEC, CardEffectDefinition.CODEC);
    }

}
