/*
 * Spawns entities of one registry type at random ground spots around the activating player,
 * optionally tamed to that player; entity is required, and tame, count and range default to false,
 * 1 and 5.0. The type is resolved once, then each spawn picks a point, finds the surface, creates,
 * places and adds one entity.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public record SpawnEntityCardEffect(ResourceKey<EntityType<?>> mobType, boolean tame, int count, float range)
        implements CardEffect {
    public static final MapCodec<SpawnEntityCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    ResourceKey.codec(Registries.ENTITY_TYPE).fieldOf("entity")
                            .forGetter(SpawnEntityCardEffect::mobType),
                    Codec.BOOL.optionalFieldOf("tame", false).forGetter(SpawnEntityCardEffect::tame),
                    Codec.INT.optionalFieldOf("count", 1).forGetter(SpawnEntityCardEffect::count),
                    Codec.FLOAT.optionalFieldOf("range", 5.0f).forGetter(SpawnEntityCardEffect::range))
            .apply(instance, SpawnEntityCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        // Throws if the key isn't in the level's entity type registry.
        EntityType<?> entityType = context.level.registryAccess()
                .lookupOrThrow(Registries.ENTITY_TYPE)
                .getOrThrow(mobType)
                .value();

        Vec3 origin = context.player.position();

        for (int i = 0; i < count; i++) {
            // A uniform angle and a distance in [0, range) give a point inside a circle; since
            // distance is uniform rather than area-weighted, points cluster toward the player.
            double angle = context.random().nextFloat() * 2 * Math.PI;
            double dist = context.random().nextDouble() * range;
            double x = origin.x + Math.cos(angle) * dist;
            double z = origin.z + Math.sin(angle) * dist;

            // The column top ignoring leaves is used, so entities land below tree canopies rather
            // than on them.
            BlockPos spawnPos = context.level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    BlockPos.containing(x, origin.y, z));

            Entity entity = entityType.create(context.level, EntitySpawnReason.MOB_SUMMONED);
            // Types that cannot be created this way yield null and that spawn is skipped silently,
            // so fewer than count entities may appear.
            if (entity != null) {
                entity.snapTo(
                        spawnPos.getX() + 0.5,
                        spawnPos.getY(),
                        spawnPos.getZ() + 0.5, context.random().nextFloat() * 360.0F, 0.0F);

                // Taming applies only to tamable animals; for other types the tame flag is
                // ignored.
                if (tame && entity instanceof TamableAnimal tamableAnimal) {
                    tamableAnimal.tame(context.player);
                }

                context.level.addFreshEntity(entity);
            }
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
