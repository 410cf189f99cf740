// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Map<Identifier, LootTable> lootTables;

        public Holder(Map<Identifier, LootTable> lootTables) { this.lootTables = lootTables; }

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.getOrDefault(key.identifier(), LootTable.EMPTY);
        }
    }
}
