/*
 * Registers the model data provider when client-side data generation gathers providers.
 */
package com.alveza.collectiblecards;

import com.alveza.collectiblecards.datagen.ModModelProvider;

import net.neoforged.neoforge.data.event.GatherDataEvent;

public class MC3GDatagen {

    public static void gatherData(GatherDataEvent.Client event) {
        event.createProvider(ModModelProvider::new);
    }

}
