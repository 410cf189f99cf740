// Stand-in for Minecraft.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final RegistryAccess registryAccess;
    private final ReloadableServerRegistries.Holder reloadableRegistries;
    private final ServerLevel overworld;

    public MinecraftServer(RegistryAccess registryAccess, ReloadableServerRegistries.Holder reloadableRegistries, long seed) {
        this.registryAccess = registryAccess;
        this.reloadableRegistries = reloadableRegistries;
        this.overworld = new ServerLevel(this, RandomSource.create(seed));
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public ServerLevel overworld() { return overworld; }

    /**
     * Ticks only the overworld and posts only the Post tick event, where NeoForge also posts
     * ServerTickEvent.Pre.
     */
    public void tickServer() {
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }
}
