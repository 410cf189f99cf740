/*
 * Summons lightning bolts at random points around the activating player, spacing them out through
 * the shared server scheduler; count, range and delay default to 1, 5.0 and 5.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.alveza.collectiblecards.utility.ServerScheduling;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.levelgen.Heightmap;

public record LightningStrikeCardEffect(int count, float range, int delay) implements CardEffect {

    public static final MapCodec<LightningStrikeCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.INT.optionalFieldOf("count", 1).forGetter(LightningStrikeCardEffect::count),
                    Codec.FLOAT.optionalFieldOf("range", 5.0f).forGetter(LightningStrikeCardEffect::range),
                    Codec.INT.optionalFieldOf("delay", 5).forGetter(LightningStrikeCardEffect::delay))
            .apply(instance, LightningStrikeCardEffect::new));

    @Override
    public void activate(CardActivationContext ctx) {
        // Strike i waits delay times i, so count 3 and delay 5 queue offsets 0, 5 and 10; a count
        // of 0 or less schedules nothing.
        for (int i = 0; i < count; i++) {
            // Position and randomness are read inside the task, so each bolt targets where the
            // player stands when it fires, not where they stood at activation.
            ServerScheduling.getScheduler().schedule(() -> {
                LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(ctx.level, EntitySpawnReason.EVENT);
                RandomSource random = ctx.level.getRandom();
                // Each axis offset falls in [-range, range), giving a square area; range 5 allows
                // up to 5 blocks either way.
                double x = ctx.player.getX() + (random.nextDouble() - 0.5) * range * 2;
                double z = ctx.player.getZ() + (random.nextDouble() - 0.5) * range * 2;
                // The bolt sits on the top of the surface heightmap at the floored column.
                int y = ctx.level.getHeight(Heightmap.Types.WORLD_SURFACE, Mth.floor(x), Mth.floor(z));
                bolt.snapTo(x, y, z);
                ctx.level.addFreshEntity(bolt);
            }, delay * i);
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
