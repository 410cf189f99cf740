// Stand-in for Minecraft: a plain loot table, each roll of a pool picks one entry.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new JsonArray());
    private final JsonArray pools;

    public LootTable(JsonArray pools) { this.pools = pools; }

    public List<ItemStack> getRandomItems(LootParams params, RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : pools) {
            JsonObject pool = element.getAsJsonObject();
            JsonArray entries = pool.getAsJsonArray("entries");
            // Rolls must be a plain integer here, and entry weights, conditions and functions are
            // ignored, unlike Minecraft's loot tables.
            for (int roll = 0; roll < pool.get("rolls").getAsInt(); roll++) {
                Identifier name = Identifier.parse(entries.get(random.nextInt(entries.size())).getAsJsonObject().get("name").getAsString());
                items.add(new ItemStack(params.getLevel().registryAccess().getOrThrow(ResourceKey.create(Registries.ITEM, name)).value()));
            }
        }
        return items;
    }
}
