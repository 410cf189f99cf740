/*
 * Declares the mod's config spec: card pack drop chance in [0,1] defaulting to 0.1, cards per pack
 * at least 1 defaulting to 5, and a rainbow bar toggle. Static fields initialise top to bottom, so
 * SPEC must be built last to include every entry.
 */
package com.alveza.collectiblecards;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue DROP_CHANCE = BUILDER
            .comment("Chance a killed mob drops a card pack.")
            .defineInRange("drop_chance", 0.1, 0, 1);

    public static final ModConfigSpec.IntValue CARD_COUNT = BUILDER
            .comment("Amount of cards available in a card pack.")
            .defineInRange("card_count", 5, 1, Integer.MAX_VALUE);

    public static final ModConfigSpec.BooleanValue RAINBOW_BAR = BUILDER
            .comment("Toggle the rainbow bar on card packs.")
            .define("rainbow_bar", true);

    static final ModConfigSpec SPEC = BUILDER.build();
}
