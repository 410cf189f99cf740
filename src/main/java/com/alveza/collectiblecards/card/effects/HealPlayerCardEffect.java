/*
 * Heals the activating player by a fixed amount, decoded from an optional amount field that
 * defaults to 5.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record HealPlayerCardEffect(float amount) implements CardEffect {
    public static final MapCodec<HealPlayerCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.FLOAT.optionalFieldOf("amount", 5f).forGetter(HealPlayerCardEffect::amount))
            .apply(instance, HealPlayerCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // The amount goes straight to the player's heal call with no clamp here, so a decoded 0 or
        // negative value is passed through unchanged.
        context.player.heal(amount);
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
