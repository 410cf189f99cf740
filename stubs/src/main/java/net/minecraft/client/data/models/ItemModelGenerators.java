// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.BiConsumer;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<String, JsonObject> output;

    public ItemModelGenerators(BiConsumer<String, JsonObject> output) { this.output = output; }

    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier id = Identifier.parse(item.toString());
        String model = id.namespace() + ":item/" + id.path();
        output.accept("assets/" + id.namespace() + "/models/item/" + id.path() + ".json", template.create(model));
        output.accept("assets/" + id.namespace() + "/items/" + id.path() + ".json",
                JsonParser.parseString("{\"model\":{\"type\":\"minecraft:model\",\"model\":\"" + model + "\"}}").getAsJsonObject());
    }
}
