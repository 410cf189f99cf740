// Stand-in for NeoForge: a missing or out-of-range value keeps its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }
    public List<ConfigValue<?>> getValues() { return values; }

    /**
     * Only reads the file; NeoForge also writes a corrected file back, filling in defaults.
     */
    public void load(Path file) throws IOException {
        Map<String, Object> raw = Files.exists(file) ? new TomlParser().parse(Files.readString(file)).valueMap() : Map.of();
        // Looks up each path as one top-level key, so a dotted path never matches a nested table
        // and keeps its default, where NeoForge splits paths on dots into sections.
        for (ConfigValue<?> value : values) value.load(raw.get(value.path));
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(path, comment, defaultValue, min, max)); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(path, comment, defaultValue, min, max)); }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(path, comment, defaultValue)); }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class ConfigValue<T> {
        private final String path, description;
        private final T defaultValue;
        private final Function<Object, T> convert;
        private T value;

        ConfigValue(String path, String description, T defaultValue, Function<Object, T> convert) {
            this.path = path;
            this.description = description;
            this.defaultValue = this.value = defaultValue;
            this.convert = convert;
        }

        void load(Object raw) {
            T loaded = raw == null ? null : convert.apply(raw);
            value = loaded == null ? defaultValue : loaded;
        }

        public T get() { return value; }

        @Override
        public String toString() { return path + " = " + value + "  # " + description; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double defaultValue, double min, double max) {
            super(path, comment + " Range: " + min + " ~ " + max, defaultValue,
                    raw -> raw instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max ? number.doubleValue() : null);
        }

        public double getAsDouble() { return get(); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment + " Range: " + min + " ~ " + max, defaultValue, raw -> raw instanceof Integer number && number >= min && number <= max ? number : null);
        }

        public int getAsInt() { return get(); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) { super(path, comment, defaultValue, raw -> raw instanceof Boolean bool ? bool : null); }
        public boolean getAsBoolean() { return get(); }
    }
}
