/*
 * Holds word pools for random card names, decoded from data by CODEC with all three lists as
 * required fields. newCardName merges the pools of every decorator it is given, then draws one
 * word from each pool to build a name shaped "adjective noun of special".
 */
package com.alveza.collectiblecards.card;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;

public record CardNameDecorator(
        List<String> adjectives,
        List<String> nouns,
        List<String> specials
) {
    /**
     * A decorator built this way adds no words, so passing it alone to newCardName yields "Card".
     */
    public CardNameDecorator() { this(List.of(), List.of(), List.of()); };

    public static final Codec<CardNameDecorator> CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                            Codec.STRING.listOf().fieldOf("adjectives").forGetter(CardNameDecorator::adjectives),
                            Codec.STRING.listOf().fieldOf("nouns").forGetter(CardNameDecorator::nouns),
                            Codec.STRING.listOf().fieldOf("specials").forGetter(CardNameDecorator::specials)
                    )
                    .apply(instance, CardNameDecorator::new));

    public static String newCardName(List<CardNameDecorator> decorators, RandomSource random) {
        ArrayList<String> adjectives = new ArrayList<>();
        ArrayList<String> nouns = new ArrayList<>();
        ArrayList<String> specials = new ArrayList<>();

        if(!decorators.isEmpty()) {
            for (CardNameDecorator decorator : decorators) {
                adjectives.addAll(decorator.adjectives);
                nouns.addAll(decorator.nouns);
                specials.addAll(decorator.specials);
            }
        }

        // Any empty pool, including when no decorators are passed, falls back to "Card"; without
        // this check, nextInt(0) would throw.
        if(adjectives.isEmpty() || nouns.isEmpty() || specials.isEmpty())
            return "Card";

        // With pools ["Swift"], ["Fox","Owl"] and ["Dawn"], a noun draw of 1 gives "Swift Owl of
        // Dawn". A word listed by two decorators sits in the pool twice and is twice as likely to
        // be drawn.
        return adjectives.get(random.nextInt(adjectives.size())) + " " +
                nouns.get(random.nextInt(nouns.size())) + " of " +
                specials.get(random.nextInt(specials.size()));
    }
}
