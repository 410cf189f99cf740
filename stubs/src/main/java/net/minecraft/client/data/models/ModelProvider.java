// Stand-in for Minecraft.
package net.minecraft.client.data.models;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.data.PackOutput;

public abstract class ModelProvider {
    private final PackOutput output;

    protected ModelProvider(PackOutput output, String modId) { this.output = output; }

    protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);

    /**
     * Files are written straight to disk here and their paths returned, where Minecraft's provider
     * saves through a CachedOutput and returns a future.
     */
    public List<Path> run() throws IOException {
        ItemModelGenerators itemModels = new ItemModelGenerators();
        registerModels(new BlockModelGenerators(), itemModels);
        List<Path> written = new ArrayList<>();
        for (Map.Entry<String, String> file : itemModels.files.entrySet()) {
            Path path = output.getOutputFolder().resolve(file.getKey());
            Files.createDirectories(path.getParent());
            written.add(Files.writeString(path, file.getValue()));
        }
        return written;
    }
}
