// Stand-in for Minecraft.
package net.minecraft.client.data.models.model;

public record ModelTemplate(String parent) {
    public String create(String layer0) { return "{\"parent\": \"" + parent + "\", \"textures\": {\"layer0\": \"" + layer0 + "\"}}"; }
}
