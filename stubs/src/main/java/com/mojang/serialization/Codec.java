// Stand-in for DataFixerUpper: decodes JSON only.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Long> LONG = JsonElement::getAsLong;
    Codec<String> STRING = JsonElement::getAsString;
    Codec<Boolean> BOOL = JsonElement::getAsBoolean;

    /**
     * Decodes a Gson JsonElement directly and throws on bad input, unlike DataFixerUpper, which
     * works over DynamicOps and returns a DataResult.
     */
    A decode(JsonElement json);

    static <A> Codec<List<A>> list(Codec<A> codec) {
        return json -> json.getAsJsonArray().asList().stream().map(codec::decode).toList();
    }

    default Codec<List<A>> listOf() { return list(this); }

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            if (!json.has(name)) throw new JsonParseException("No key " + name);
            return decode(json.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return json -> json.has(name) ? decode(json.get(name)) : defaultValue;
    }

    /**
     * The type function is ignored here, as this stub only decodes.
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return json -> codec.apply(fieldOf(typeKey).decode(json.getAsJsonObject())).decode(json.getAsJsonObject());
    }
}
