/*
 * Moves the overworld clock forward to a given time of day, taken from a required time field.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;

public record SetTimeCardEffect(long time) implements CardEffect {
    public static final MapCodec<SetTimeCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.LONG.fieldOf("time").forGetter(SetTimeCardEffect::time))
            .apply(instance, SetTimeCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        Holder.Reference<WorldClock> clock = context.level.registryAccess().getOrThrow(WorldClocks.OVERWORLD);
        ServerClockManager clockManager = context.level.clockManager();

        // Time of day is total ticks modulo 24000, one full day cycle.
        long currentTotalTicks = clockManager.getTotalTicks(clock);
        long currentTimeOfDay = currentTotalTicks % 24000;
        long ticksUntilTarget = time - currentTimeOfDay;

        // The clock only ever moves forward: if the target is now or already passed today, a full
        // day is added. Example: total 50000 is day time 2000, so target 6000 adds 4000 (total
        // 54000); target 1000 gives -1000, then 23000 (total 73000).
        if (ticksUntilTarget <= 0) {
            ticksUntilTarget += 24000;
        }

        clockManager.setTotalTicks(clock, currentTotalTicks + ticksUntilTarget);
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
