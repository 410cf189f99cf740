/*
 * Registers the mod's two items, card and pack, through a deferred register for the
 * collectiblecards namespace.
 */
package com.alveza.collectiblecards.registry;

import com.alveza.collectiblecards.items.CardItem;
import com.alveza.collectiblecards.items.PackItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("collectiblecards");

    public static final DeferredItem<CardItem> CARD = ITEMS.register(
            "card",
            resourceLocation -> new CardItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, resourceLocation)))
    );

    public static final DeferredItem<PackItem> PACK = ITEMS.register(
            "pack",
            resourceLocation -> new PackItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, resourceLocation)))
    );
}
