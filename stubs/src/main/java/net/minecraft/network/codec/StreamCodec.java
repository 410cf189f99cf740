// Stand-in for Minecraft: nothing is sent.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
}
