// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final List<Identifier> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }

    public void addPackFinders(Identifier packLocation, PackType packType, Component packNameDisplay, PackSource packSource,
                               boolean alwaysActive, Pack.Position packPosition) {
        // Keeps only matching locations; display name, source, activity and position are dropped.
        if (packType == this.packType) packs.add(packLocation);
    }

    public List<Identifier> getPacks() { return packs; }
}
