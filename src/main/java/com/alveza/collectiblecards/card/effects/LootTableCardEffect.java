/*
 * Rolls a loot table and gives the results to the player who activated the card. The codec reads
 * the table key from the "loot_table" field. On activation, the table is looked up in the server's
 * reloadable registries and rolled with chest-type loot parameters. Each resulting stack goes into
 * the player's inventory, or is dropped if it does not fit.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public record LootTableCardEffect(ResourceKey<LootTable> lootTable) implements CardEffect {
    public static final MapCodec<LootTableCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    ResourceKey.codec(Registries.LOOT_TABLE).fieldOf("loot_table").forGetter(LootTableCardEffect::lootTable))
            .apply(instance, LootTableCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // The table is fetched on every activation rather than stored, so the lookup always uses
        // the server's current registries.
        LootTable table = context.level.getServer().reloadableRegistries().getLootTable(lootTable);

        // The chest parameter set needs an origin; the player is also passed as this entity, and
        // the player's luck feeds luck-dependent rolls.
        LootParams params = new LootParams.Builder(context.level)
                .withParameter(LootContextParams.ORIGIN, context.player.position())
                .withParameter(LootContextParams.THIS_ENTITY, context.player)
                .withLuck(context.player.getLuck())
                .create(LootContextParamSets.CHEST);

        for (ItemStack itemStack : table.getRandomItems(params, context.level.getRandom())) {
            // A false result means the stack was not fully stored, so what is left of it is
            // dropped near the player instead of being lost.
            if (!context.player.addItem(itemStack)) {
                context.player.drop(itemStack, false);
            }
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
