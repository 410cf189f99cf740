// Stand-in for Minecraft.
package net.minecraft.world.clock;

public class WorldClock {
}
