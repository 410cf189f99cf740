/*
 * Generates item model files during data generation for the collectiblecards namespace, giving the
 * pack and card items simple flat models.
 */
package com.alveza.collectiblecards.datagen;

import com.alveza.collectiblecards.registry.ModItems;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.data.PackOutput;

public class ModModelProvider extends ModelProvider {

    public ModModelProvider(PackOutput output) {
        super(output, "collectiblecards");
    }

    @Override
    protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
        // The flat template renders one textured layer, so each of these items needs a texture
        // named after its registry id.
        itemModels.generateFlatItem(ModItems.PACK.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItems.CARD.get(), ModelTemplates.FLAT_ITEM);
    }
}
