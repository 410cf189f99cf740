// Stand-in for Minecraft.
package net.minecraft.network.chat;

public record Style(TextColor getColor) {
}
