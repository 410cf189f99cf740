/*
 * Grants experience to the activating player in one of three modes, chosen by an optional mode
 * string defaulting to level, with the amount read from the count field defaulting to 1.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.entity.ExperienceOrb;

public record XPEffect(String mode, int amount) implements CardEffect {
    public static final MapCodec<XPEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.STRING.optionalFieldOf("mode","level").forGetter(XPEffect::mode),
                    Codec.INT.optionalFieldOf("count", 1).forGetter(XPEffect::amount))
            .apply(instance, XPEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // Singular and plural spellings are both accepted; any other mode string grants nothing.
        switch(mode){
            case "levels": case "level":
                context.player.giveExperienceLevels(amount);
                break;
            case "points": case "point":
                context.player.giveExperiencePoints(amount);
                break;
            case "orbs": case "orb":
                // Orb mode spawns amount orbs worth 50 points each, so count 3 yields 150 points
                // in total, scattered up to 1.25 blocks each way horizontally and 2.5 blocks above
                // the player.
                for(int i=0;i<amount;i++) {
                    ExperienceOrb orb = new ExperienceOrb(context.level,context.player.getX()+(context.random().nextFloat()-0.5f)*2.5f,
                            context.player.getY()+2.5,
                            context.player.getZ()+(context.random().nextFloat()-0.5f)*2.5f,50);
                    context.level.addFreshEntity(orb);
                }
                break;
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
