// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Text(String text, int color) {
    }

    public final List<Text> drawn = new ArrayList<>();

    public void drawString(Component text, int x, int y, int color) {
        // Records parts in drawn; nothing is rendered.
        text.visit((part, partColor) -> drawn.add(new Text(part, partColor == null ? color : partColor)), null);
    }
}
