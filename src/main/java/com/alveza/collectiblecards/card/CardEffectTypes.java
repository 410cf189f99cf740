/*
 * Defines the custom registry of map codecs for card effect types, and the dispatch codec that
 * reads and writes any CardEffect through a "type" field naming its registered codec. REGISTRY is
 * built here but only joins the game's registries when registerRegistry hands it to
 * NewRegistryEvent, while TYPES holds deferred entries that are added once TYPES is registered on
 * the mod event bus; MC3G wires up both. CODEC then resolves effects by name against that
 * registry.
 */
package com.alveza.collectiblecards.card;

import com.alveza.collectiblecards.MC3G;
import com.alveza.collectiblecards.card.effects.GiveItemsCardEffect;
import com.alveza.collectiblecards.card.effects.HealPlayerCardEffect;
import com.alveza.collectiblecards.card.effects.LightningStrikeCardEffect;
import com.alveza.collectiblecards.card.effects.LootTableCardEffect;
import com.alveza.collectiblecards.card.effects.SetTimeCardEffect;
import com.alveza.collectiblecards.card.effects.SetWeatherCardEffect;
import com.alveza.collectiblecards.card.effects.SpawnEntityCardEffect;
import com.alveza.collectiblecards.card.effects.StatusEffectCardEffect;
import com.alveza.collectiblecards.card.effects.TeleportCardEffect;
import com.alveza.collectiblecards.card.effects.XPEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegistryBuilder;

public class CardEffectTypes {
    public static final ResourceKey<Registry<MapCodec<? extends CardEffect>>> REGISTRY_KEY = ResourceKey.createRegistryKey(
            Identifier.fromNamespaceAndPath(MC3G.MODID,"card_effect_type")
    );
    /**
     * Built once at class initialisation; until registerRegistry has run, the game has no registry
     * under REGISTRY_KEY for datapacks or lookups to use.
     */
    public static final Registry<MapCodec<? extends CardEffect>> REGISTRY = new RegistryBuilder<>(REGISTRY_KEY).create();
    /**
     * Shares REGISTRY_KEY, so every entry registered through TYPES lands in REGISTRY; if TYPES is
     * not registered on the mod bus, the entries below are never added.
     */
    public static final DeferredRegister<MapCodec<? extends CardEffect>> TYPES = DeferredRegister.create(REGISTRY_KEY, MC3G.MODID);

    public static void registerRegistry(NewRegistryEvent event) {
        event.register(REGISTRY);
    }

    /**
     * Decoding reads "type" as an id, looks up the MapCodec stored under it and lets that codec
     * read the remaining fields of the same map. For example,
     * {"type":"collectiblecards:heal_player", ...} is handed to HealPlayerCardEffect.CODEC.
     * Function.identity works because the registry values are the MapCodecs themselves. Encoding
     * asks the effect for CardEffect::codec, which has to be a codec registered here for its name
     * to be found.
     */
    public static final Codec<CardEffect> CODEC = REGISTRY.byNameCodec().dispatch("type", CardEffect::codec, Function.identity());

    /**
     * The registered name becomes the path of the "type" id under MODID, so renaming an entry
     * stops data that uses the old name from decoding.
     */
    public static final Supplier<MapCodec<? extends CardEffect>> LIGHTNING_STRIKE = TYPES.register("lightning_strike", () -> LightningStrikeCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> HEAL_PLAYER = TYPES.register("heal_player", () -> HealPlayerCardEffect.CODEC);

    public static final Supplier<MapCodec<? extends CardEffect>> LOOT_TABLE = TYPES.register("loot_table", () -> LootTableCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> STATUS_EFFECT = TYPES.register("status_effect", () -> StatusEffectCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> TELEPORT_EFFECT = TYPES.register("teleport_player", () -> TeleportCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> EXPERIENCE_EFFECT = TYPES.register("give_experience", () -> XPEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> ITEM_EFFECT = TYPES.register("give_item", () -> GiveItemsCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> SPAWN_ENTITY = TYPES.register("spawn_entity", () -> SpawnEntityCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> SET_TIME = TYPES.register("set_time", () -> SetTimeCardEffect.CODEC);
    public static final Supplier<MapCodec<? extends CardEffect>> SET_WEATHER = TYPES.register("set_weather", () -> SetWeatherCardEffect.CODEC);

}
