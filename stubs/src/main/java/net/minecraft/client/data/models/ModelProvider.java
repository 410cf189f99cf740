// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public abstract class ModelProvider implements DataProvider {
    private final PackOutput output;

    protected ModelProvider(PackOutput output, String modId) { this.output = output; }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    @Override
    public List<Path> run() throws IOException {
        Map<String, JsonObject> files = new LinkedHashMap<>();
        registerModels(new BlockModelGenerators(), new ItemModelGenerators(files::put));
        List<Path> written = new ArrayList<>();
        for (Map.Entry<String, JsonObject> file : files.entrySet()) {
            Path path = output.getOutputFolder().resolve(file.getKey());
            Files.createDirectories(path.getParent());
            Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(file.getValue()));
            written.add(path);
        }
        return written;
    }
}
