// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.dimensions = new EntityDimensions(width, height);
    }

    /**
     * reason is ignored and this never returns null; Minecraft gives null for a disabled type.
     */
    public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
    public EntityDimensions getDimensions() { return dimensions; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
