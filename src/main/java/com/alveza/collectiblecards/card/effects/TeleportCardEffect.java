/*
 * Moves the activating player according to a mode string and three integers read by the codec.
 * "relative" offsets the player from their block position, but only if their hitbox fits at the
 * target. "home" sends a server player to their respawn point. "random" picks a horizontal offset
 * within plus or minus X and Z and lands the player on the surface. Any other mode, including the
 * "default" fallback, treats X, Y and Z as absolute coordinates.
 */
package com.alveza.collectiblecards.card.effects;

import com.alveza.collectiblecards.MC3G;
import com.alveza.collectiblecards.card.CardActivationContext;
import com.alveza.collectiblecards.card.CardEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.AABB;

public record TeleportCardEffect(String mode,int X, int Y, int Z) implements CardEffect {
    /**
     * Missing fields fall back to X=100, Y=1 and Z=1, so a card giving only mode "random" scatters
     * up to 100 blocks in x but only 1 block in z.
     */
    public static final MapCodec<TeleportCardEffect> CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.STRING.optionalFieldOf("mode","default").forGetter(TeleportCardEffect::mode),
                    Codec.INT.optionalFieldOf("X", 100).forGetter(TeleportCardEffect::X),
                    Codec.INT.optionalFieldOf("Y", 1).forGetter(TeleportCardEffect::Y),
                    Codec.INT.optionalFieldOf("Z",1).forGetter(TeleportCardEffect::Z))
            .apply(instance, TeleportCardEffect::new));

    @Override
    public void activate(CardActivationContext context) {
        switch (mode){
            case "relative": {
                BlockPos pos = context.player.blockPosition();
                // The box is built from the player's entity dimensions at the target, so the same
                // coordinates are tested and used; if anything collides, the player stays put and
                // nothing else happens.
                AABB pbox = context.player.getType().getDimensions().makeBoundingBox(pos.getX()+X,pos.getY()+Y,pos.getZ()+Z);
                boolean spotFree = context.level.noCollision(pbox);
                if(spotFree)
                    context.player.teleportTo(pos.getX()+X,pos.getY()+Y,pos.getZ()+Z);
                break;
            }
            case "home":
                // Other kinds of player fall through unchanged, because respawn lookup and this
                // teleport overload exist only on ServerPlayer.
                if(context.player instanceof ServerPlayer serverPlayer) {
                    TeleportTransition respawnInfo = serverPlayer.findRespawnPositionAndUseSpawnBlock(false, TeleportTransition.DO_NOTHING);
                    // Clearing fall distance before the jump keeps fall damage built up before
                    // activation from landing at the respawn point.
                    serverPlayer.resetFallDistance();
                    serverPlayer.teleport(respawnInfo); // Moves to the respawn level, position and rotation
                }
                break;
            case "random": {
                BlockPos pos = context.player.blockPosition();
                // nextInt(2X+1)-X is uniform over -X..X; with X=100, nextInt(201) gives 0..200,
                // and subtracting 100 yields -100..100.
                BlockPos newPos = pos.offset(
                        context.random().nextInt(X*2+1)-X,
                        0,
                        context.random().nextInt(Z*2+1)-Z);
                // Shifting right by 4 turns block coordinates into chunk coordinates and floors
                // negative values, so x=-1 maps to chunk -1.
                int chunkX = newPos.getX() >> 4,
                        chunkZ = newPos.getZ() >> 4;
                // Load the target chunk so the heightmap is available
                context.level.getChunk(chunkX,chunkZ);
                // MOTION_BLOCKING gives the y just above the highest motion-blocking block, so the
                // player lands standing on the surface.
                int top_y = context.level.getHeight(Heightmap.Types.MOTION_BLOCKING,newPos.getX(),newPos.getZ());
                MC3G.LOGGER.info(String.valueOf(top_y));
                context.player.teleportTo(newPos.getX(),top_y,newPos.getZ());
                break;
            }
            default:
                context.player.teleportTo(X,Y,Z);
        }
    }

    @Override
    public MapCodec<? extends CardEffect> codec() {
        return CODEC;
    }
}
