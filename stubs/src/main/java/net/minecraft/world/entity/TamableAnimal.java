// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TamableAnimal extends LivingEntity {
    private Player owner;

    public TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
    /**
     * Only the owner is stored; Minecraft's tame also sets the tame flag and fires the tame
     * trigger.
     */
    public void tame(Player player) { owner = player; }
    public boolean isTame() { return owner != null; }
}
