// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;

    public RecordCodecBuilder(MapCodec<F> codec) { this.codec = codec; }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) {
        MapCodec<O> codec = mapCodec(builder);
        return json -> codec.decode(json.getAsJsonObject());
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    /**
     * Offers group for one to five fields only, unlike DataFixerUpper, which goes up to sixteen;
     * the instance handed to apply is ignored.
     */
    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return (instance, f) -> json -> f.apply(a.codec.decode(json));
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (instance, f) -> json -> f.apply(a.codec.decode(json), b.codec.decode(json));
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (instance, f) -> json -> f.apply(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json));
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (instance, f) -> json -> f.apply(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json), d.codec.decode(json));
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                                                          RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return (instance, f) -> json -> f.apply(a.codec.decode(json), b.codec.decode(json), c.codec.decode(json), d.codec.decode(json), e.codec.decode(json));
        }
    }

    public interface P1<O, A> { MapCodec<O> apply(Instance<O> instance, Function<A, O> f); }
    public interface P2<O, A, B> { MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f); }
    public interface P3<O, A, B, C> { MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> f); }
    public interface P4<O, A, B, C, D> { MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> f); }
    public interface P5<O, A, B, C, D, E> { MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> f); }
    public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
    public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
    public interface Function5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }
}
