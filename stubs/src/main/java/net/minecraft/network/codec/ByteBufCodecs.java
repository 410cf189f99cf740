// Stand-in for Minecraft: nothing is sent.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

public class ByteBufCodecs {
    public static final StreamCodec<Object, Integer> INT = new StreamCodec<>() {
    };

    public static <T> StreamCodec<Object, T> fromCodec(Codec<T> codec) {
        return new StreamCodec<>() {
        };
    }
}
