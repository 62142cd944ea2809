// Stand-in for Mekanism's GuiElement.
package mekanism.client.gui.element;

import mekanism.client.gui.GuiMekanismTile;

import net.minecraft.client.gui.GuiGraphics;

public abstract class GuiElement {
    protected final int x, y, width, height;

    /**
     * Ignores gui; Mekanism offsets x and y by the gui's left and top.
     */
    protected GuiElement(GuiMekanismTile<?, ?> gui, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void render(GuiGraphics graphics, int mouseX, int mouseY);

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean onClick(double mouseX, double mouseY) {
        return false;
    }

    @FunctionalInterface
    public interface IClickable {
        boolean onClick(GuiElement element, double mouseX, double mouseY);
    }
}
