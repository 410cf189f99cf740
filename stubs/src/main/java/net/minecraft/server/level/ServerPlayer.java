// Stand-in for Minecraft: respawns at the world spawn; with one level, a teleport only moves.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /**
     * Both arguments go unused in this stub, while Minecraft passes postTransition on in the
     * transition it returns.
     */
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean keepInventory, TeleportTransition.PostTeleportTransition postTransition) {
        BlockPos spawn = ((ServerLevel) level()).getSharedSpawnPos();
        return new TeleportTransition(new Vec3(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5), 0.0F, 0.0F);
    }

    public ServerPlayer teleport(TeleportTransition transition) {
        snapTo(transition.position().x, transition.position().y, transition.position().z, transition.yRot(), transition.xRot());
        return this;
    }
}
