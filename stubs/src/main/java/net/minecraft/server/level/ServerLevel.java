// Stand-in for Minecraft: a flat world, solid below SURFACE; players pick up all items that fit.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.clock.ServerClockManager;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.WeatherData;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    public static final int SURFACE = -60;
    private final MinecraftServer server;
    private final ServerClockManager clockManager = new ServerClockManager();
    private final WeatherData weatherData = new WeatherData();

    public ServerLevel(MinecraftServer server, RandomSource random) {
        super(random);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public ServerClockManager clockManager() { return clockManager; }
    public WeatherData getWeatherData() { return weatherData; }
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, SURFACE, 0); }
    /**
     * Ignores the heightmap type and column, giving SURFACE everywhere.
     */
    public int getHeight(Heightmap.Types type, int x, int z) { return SURFACE; }

    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        return new BlockPos(pos.getX(), SURFACE, pos.getZ());
    }

    public boolean noCollision(AABB box) { return box.minY() >= SURFACE; }

    /**
     * Loads nothing and returns nothing, unlike Minecraft, which returns the chunk.
     */
    public void getChunk(int chunkX, int chunkZ) {
    }

    public void tick() {
        entities.removeIf(entity -> entity instanceof ItemEntity item
                && entities.stream().anyMatch(other -> other instanceof Player player && player.getInventory().add(item.getItem()) && item.getItem().isEmpty()));
    }
}
