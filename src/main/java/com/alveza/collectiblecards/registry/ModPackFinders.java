/*
 * Adds the mod's bundled default card data pack to the server data pack list when pack finders are
 * collected.
 */
package com.alveza.collectiblecards.registry;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.neoforge.event.AddPackFindersEvent;

public class ModPackFinders {
    public static void addPackFinders(final AddPackFindersEvent event){
        // Read from datapacks/default_cards in the mod resources; not forced active, and placed on
        // top so it overrides lower packs.
        event.addPackFinders(
                Identifier.fromNamespaceAndPath("collectiblecards","datapacks/default_cards"),
                PackType.SERVER_DATA,
                Component.literal("Default MC3G Cards"),
                PackSource.BUILT_IN,
                false,
                Pack.Position.TOP
        );
    }
}
