/*
 * Applies one registered status effect to the activating player, read from a required mob_effect
 * key with optional duration and level defaulting to 100 and 1.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public record StatusEffectCardEffect(ResourceKey<MobEffect> effect, int duration, int level) implements CardEffect {
    public static final MapCodec<StatusEffectCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    ResourceKey.codec(Registries.MOB_EFFECT).fieldOf("mob_effect").forGetter(StatusEffectCardEffect::effect),
                    Codec.INT.optionalFieldOf("duration", 100).forGetter(StatusEffectCardEffect::duration),
                    Codec.INT.optionalFieldOf("level", 1).forGetter(StatusEffectCardEffect::level))
            .apply(instance, StatusEffectCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // Throws if the key is missing from the level's effect registry.
        Holder.Reference<MobEffect> mobEffect = context.level.registryAccess().lookupOrThrow(Registries.MOB_EFFECT)
                .getOrThrow(effect);
        // Level is one-based while the effect amplifier is zero-based, so level 1 gives amplifier
        // 0 and level 3 gives amplifier 2. The two flags mark the effect ambient and hide its
        // particles.
        context.player.addEffect(new MobEffectInstance(mobEffect, duration, level - 1, true, false));
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
