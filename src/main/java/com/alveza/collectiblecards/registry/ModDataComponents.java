/*
 * Declares the custom data component types a card or pack stack can carry, all under the
 * collectiblecards namespace. Each type is persistent, so it is saved with the stack, and network
 * synchronized, so clients receive the same value.
 */
package com.alveza.collectiblecards.registry;

import com.alveza.collectiblecards.card.CardEffect;
import com.alveza.collectiblecards.card.CardEffectTypes;
import com.mojang.serialization.Codec;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister.DataComponents COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE,"collectiblecards");

    /**
     * Integer components use the built-in int codecs for both disk and network.
     */
    public static final DeferredHolder<DataComponentType<?>,DataComponentType<Integer>> CARD_COUNT = COMPONENTS.registerComponentType(
            "card_count",
            builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT)
    );

    public static final DeferredHolder<DataComponentType<?>,DataComponentType<Integer>> CARD_RARITY = COMPONENTS.registerComponentType(
            "card_rarity",
            builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.INT)
    );

    /**
     * Each list element is encoded by CardEffectTypes.CODEC, and the network codec wraps that same
     * list codec, so saved and synced data share one format.
     */
    public static final DeferredHolder<DataComponentType<?>,DataComponentType<List<CardEffect>>> CARD_EFFECTS = COMPONENTS.register(
            "card_effects",
            () -> DataComponentType.<List<CardEffect>>builder()
                    .persistent(Codec.list(CardEffectTypes.CODEC))
                    .networkSynchronized(ByteBufCodecs.fromCodec(Codec.list(CardEffectTypes.CODEC)))
                    .build()
    );
}
