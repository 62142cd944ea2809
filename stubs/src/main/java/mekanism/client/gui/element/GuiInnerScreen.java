// Stand-in for Mekanism's GuiInnerScreen.
package mekanism.client.gui.element;

import java.util.List;
import java.util.function.Supplier;

import mekanism.client.gui.GuiMekanismTile;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class GuiInnerScreen extends GuiElement {
    private final Supplier<List<Component>> renderStrings;

    public GuiInnerScreen(GuiMekanismTile<?, ?> gui, int x, int y, int width, int height, Supplier<List<Component>> renderStrings) {
        super(gui, x, y, width, height);
        this.renderStrings = renderStrings;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        List<Component> lines = renderStrings.get();
        for (int i = 0; i < lines.size(); i++) {
            graphics.drawString(lines.get(i), x + 4, y + 4 + 10 * i, 0x3CFE9A);
        }
    }
}
