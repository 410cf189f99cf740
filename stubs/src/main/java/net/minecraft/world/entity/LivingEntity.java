// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = getMaxHealth();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public float getMaxHealth() { return 20.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }
    public void heal(float amount) { if (health > 0.0F) setHealth(health + amount); }

    /**
     * Replaces any same-kind effect and returns true, where Minecraft may merge with it or refuse.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
}
