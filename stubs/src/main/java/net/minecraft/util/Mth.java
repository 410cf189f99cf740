// Stand-in for Minecraft.
package net.minecraft.util;

import java.awt.Color;

public class Mth {
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int hsvToRgb(float hue, float saturation, float value) { return Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF; }
}
