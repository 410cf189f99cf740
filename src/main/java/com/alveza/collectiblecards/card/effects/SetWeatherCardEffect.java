/*
 * Sets the level's weather to clear, rain or storm, using a required weather string and an
 * optional duration defaulting to 6000; each branch sets both flags and all three timers together.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.saveddata.WeatherData;

public record SetWeatherCardEffect(String weatherType, int time) implements CardEffect {
    public static final MapCodec<SetWeatherCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.STRING.fieldOf("weather").forGetter(SetWeatherCardEffect::weatherType),
                    Codec.INT.optionalFieldOf("duration", 6000).forGetter(SetWeatherCardEffect::time))
            .apply(instance, SetWeatherCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        WeatherData weatherData = context.level.getWeatherData();

        // Matching is exact and case-sensitive; any string not listed leaves the weather untouched
        // with no error.
        switch (weatherType) {
            case "clear":
                // Clear zeroes the rain and thunder timers and stores the duration as
                // clear-weather time.
                weatherData.setRaining(false);
                weatherData.setThundering(false);
                weatherData.setRainTime(0);
                weatherData.setThunderTime(0);
                weatherData.setClearWeatherTime(time);
                break;
            case "rain":
                // Rain sets only the rain timer to the duration, with thunder off and the other
                // two timers zeroed.
                weatherData.setRaining(true);
                weatherData.setThundering(false);
                weatherData.setRainTime(time);
                weatherData.setThunderTime(0);
                weatherData.setClearWeatherTime(0);
                break;
            // Three names share the storm branch, which turns both flags on and gives the rain and
            // thunder timers the duration.
            case "thunder":
            case "lightning":
            case "storm":
                weatherData.setRaining(true);
                weatherData.setThundering(true);
                weatherData.setRainTime(time);
                weatherData.setThunderTime(time);
                weatherData.setClearWeatherTime(0);
                break;
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
