// Stand-in for Minecraft.
package net.minecraft.world.level.portal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Minecraft's record also carries the target level, motion and post-teleport action.
 */
public record TeleportTransition(Vec3 position, float yRot, float xRot) {
    public static final PostTeleportTransition DO_NOTHING = entity -> {
    };

    public interface PostTeleportTransition {
        void onTransition(Entity entity);
    }
}
