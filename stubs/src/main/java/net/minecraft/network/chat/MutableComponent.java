// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record MutableComponent(String text, Style style) implements Component {
    public MutableComponent withColor(TextColor color) { return new MutableComponent(text, new Style(color)); }

    @Override
    public String getString() { return text; }

    @Override
    public Style getStyle() { return style; }
}
