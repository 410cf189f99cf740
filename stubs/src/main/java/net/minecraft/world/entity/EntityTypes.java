// Stand-in for Minecraft: the types the cards and tests name.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

public class EntityTypes {
    public static final EntityType<Player> PLAYER = new EntityType<>((type, level) -> null, 0.6F, 1.8F);
    /**
     * ITEM and EXPERIENCE_ORB factories return null here, unlike Minecraft, which builds those
     * entities.
     */
    public static final EntityType<ItemEntity> ITEM = new EntityType<>((type, level) -> null, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = new EntityType<>((type, level) -> null, 0.5F, 0.5F);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, 0.0F, 0.0F);
    public static final EntityType<LivingEntity> ZOMBIE = new EntityType<>(LivingEntity::new, 0.6F, 1.95F);
    public static final EntityType<TamableAnimal> WOLF = new EntityType<>(TamableAnimal::new, 0.6F, 0.85F);
}
