// Stand-in for Minecraft: a screen is the lines it shows.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

public class Screen {
    protected final List<String> lines = new ArrayList<>();

    public List<String> getLines() { return lines; }
}
