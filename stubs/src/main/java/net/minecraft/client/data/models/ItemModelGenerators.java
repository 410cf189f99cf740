// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    final Map<String, String> files = new LinkedHashMap<>();

    public void generateFlatItem(Item item, ModelTemplate template) {
        Identifier id = Identifier.parse(item.toString());
        String model = id.namespace() + ":item/" + id.path();
        files.put("assets/" + id.namespace() + "/models/item/" + id.path() + ".json", template.create(model));
        files.put("assets/" + id.namespace() + "/items/" + id.path() + ".json", "{\"model\": {\"type\": \"minecraft:model\", \"model\": \"" + model + "\"}}");
    }
}
