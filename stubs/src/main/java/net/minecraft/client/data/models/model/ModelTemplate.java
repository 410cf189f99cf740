// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public record ModelTemplate(String parent) {
    public JsonObject create(String layer0) {
        return JsonParser.parseString("{\"parent\":\"" + parent + "\",\"textures\":{\"layer0\":\"" + layer0 + "\"}}").getAsJsonObject();
    }
}
