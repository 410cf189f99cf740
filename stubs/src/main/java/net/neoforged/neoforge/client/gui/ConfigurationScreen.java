// Stand-in for NeoForge.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    /**
     * Only collects each config value's text; NeoForge builds an editable screen.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        container.getConfigs().forEach(config -> config.spec().getValues().forEach(value -> lines.add(value.toString())));
    }
}
