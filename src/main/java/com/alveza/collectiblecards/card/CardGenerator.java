/*
 * Builds a card item from the card effect definitions registered in the level. It picks
 * definitions by weight without repeats, then stores their combined effects and the first pick's
 * rarity on the stack. It also sets a generated name coloured by that rarity and one lore line per
 * description.
 */
package com.alveza.collectiblecards.card;

import com.alveza.collectiblecards.registry.ModDataComponents;
import com.alveza.collectiblecards.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemLore;

public class CardGenerator {
    /**
     * Weighted pick: with weights 1 and 3 the total is 4, and a roll of 2.5 passes the first
     * running total of 1 and falls under 4, picking the second. An empty pool reaches the fallback
     * and throws.
     */
    private static CardEffectDefinition pickWeighted(List<CardEffectDefinition> pool, RandomSource random) {
        float totalWeight = 0;
        for (CardEffectDefinition def : pool) totalWeight += def.weight();

        float roll = random.nextFloat() * totalWeight;
        float cumulative = 0;
        for (CardEffectDefinition def : pool) {
            cumulative += def.weight();
            if (roll < cumulative) {
                return def;
            }
        }

        // Fallback to the last entry, e.g. for floating point rounding
        return pool.get(pool.size() - 1);
    }

    /**
     * Rarities 1 to 4 each get their own colour, and any other value shares the default colour.
     */
    public static TextColor textColorFromRarity(int rarity) {
        return switch (rarity) {
            case 1 -> TextColor.fromRgb(0x018CF7);
            case 2 -> TextColor.fromRgb(0x9800F7);
            case 3 -> TextColor.fromRgb(0xF7C500);
            case 4 -> TextColor.fromRgb(0xF60002);
            default -> TextColor.fromRgb(0xB3B3B1);
        };
    }

    public static ItemStack generateCard(ServerLevel level, RandomSource random) {
        RegistryAccess registryAccess = level.registryAccess();
        Registry<CardEffectDefinition> registry = registryAccess.lookupOrThrow(CardEffectDefinitions.REGISTRY_KEY);

        // Every non-null definition in the registry, in key-set order.
        List<CardEffectDefinition> pool = registry.keySet().stream()
                .map(registry::getValue)
                .filter(Objects::nonNull)
                .toList();

        int effectCount = 1;

        List<CardEffectDefinition> chosen = new ArrayList<>();
        List<CardEffectDefinition> remainingPool = new ArrayList<>(pool);
        for(int i = 0; i < effectCount; ++i) {
            CardEffectDefinition picked = pickWeighted(remainingPool, random);
            chosen.add(picked);
            // Removing the pick keeps a multi-effect card from repeating the same definition.
            remainingPool.remove(picked);
        }

        ItemStack card = new ItemStack(ModItems.CARD.asItem());

        // The card's rarity comes from the first pick only, even if more are chosen.
        int rarity = chosen.getFirst().rarity();
        List<CardEffect> effects = chosen.stream()
                .flatMap(def -> def.effects().stream())
                .toList();
        card.set(ModDataComponents.CARD_EFFECTS, effects);
        card.set(ModDataComponents.CARD_RARITY, rarity);

        ArrayList<CardNameDecorator> decorators = new ArrayList<>();
        for (CardEffectDefinition def : chosen) {
            decorators.add(def.nameDecorator());
        }
        // One decorator per chosen definition, in pick order, feeds the random name.
        String name = CardNameDecorator.newCardName(decorators, random);

        card.set(DataComponents.CUSTOM_NAME, Component.literal(name).withColor(textColorFromRarity(rarity)));

        List<Component> lore = chosen.stream()
                .<Component>map(def -> Component.literal(def.description()))
                .toList();
        card.set(DataComponents.LORE, new ItemLore(lore));

        return card;

    }
}
