/*
 * Describes one data-driven card option: its pick weight, rarity, effects, name decorator and
 * description text. Only the effects, name decorator and description are required in the data.
 */
package com.alveza.collectiblecards.card;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public record CardEffectDefinition(
        float weight,
        int rarity,
        List<CardEffect> effects,
        CardNameDecorator nameDecorator,
        String description
) {

    /**
     * When the fields are absent, weight and rarity each default to 1; effects decode as a list
     * through CardEffectTypes.CODEC.
     */
    public static final Codec<CardEffectDefinition> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.optionalFieldOf("weight", 1f).forGetter(CardEffectDefinition::weight),
            Codec.INT.optionalFieldOf("rarity", 1).forGetter(CardEffectDefinition::rarity),
            CardEffectTypes.CODEC.listOf().fieldOf("effects").forGetter(CardEffectDefinition::effects),
            CardNameDecorator.CODEC.fieldOf("name_decorator").forGetter(CardEffectDefinition::nameDecorator),
            Codec.STRING.fieldOf("description").forGetter(CardEffectDefinition::description)
    ).apply(instance, CardEffectDefinition::new));
}
