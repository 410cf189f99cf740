/*
 * Gives the activating player a stack of one registry item, read from data with a required item
 * key and an optional count defaulting to 1. Activation resolves the key against the level's item
 * registry, builds the stack, tries the inventory and otherwise drops it at the player.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record GiveItemsCardEffect(ResourceKey<Item> item, int count) implements CardEffect {
    public static final MapCodec<GiveItemsCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    ResourceKey.codec(Registries.ITEM).fieldOf("item").forGetter(GiveItemsCardEffect::item),
                    Codec.INT.optionalFieldOf("count", 1).forGetter(GiveItemsCardEffect::count))
            .apply(instance, GiveItemsCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // Throws if the key isn't present in this level's item registry.
        Item itemType = context.level.registryAccess().lookupOrThrow(Registries.ITEM).getOrThrow(item).value();
        ItemStack itemStack = new ItemStack(itemType);
        itemStack.setCount(count);
        // If the inventory add reports failure, the same stack object is dropped on the ground;
        // nothing else is retried.
        if (!context.player.getInventory().add(itemStack)) {
            context.player.drop(itemStack, false);
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
