// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

public abstract class Level {
    private final RandomSource random;
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(RandomSource random) { this.random = random; }
    public RandomSource getRandom() { return random; }
    /**
     * Only appends to the list, with no duplicate-UUID check as in Minecraft.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public List<Entity> getAllEntities() { return entities; }
}
