/*
 * A card's effect: activated with a context, serialised through its codec.
 */
package com.alveza.collectiblecards.card;

import com.mojang.serialization.MapCodec;

public interface CardEffect {
    public void activate(CardActivationContext context);

    public MapCodec<? extends CardEffect> codec();
}
