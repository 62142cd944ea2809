// Stand-in for Mekanism's GuiMekanismTile.
package mekanism.client.gui;

import java.util.ArrayList;
import java.util.List;

import mekanism.client.gui.element.GuiElement;
import mekanism.common.inventory.container.tile.EmptyTileContainer;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public abstract class GuiMekanismTile<TILE extends TileEntityMekanism, CONTAINER extends EmptyTileContainer<TILE>> extends Screen {
    protected final CONTAINER menu;
    protected final TILE tile;
    protected int imageHeight = 166;
    private final List<GuiElement> elements = new ArrayList<>();

    protected GuiMekanismTile(CONTAINER container, Inventory inv, Component title) {
        super(title);
        this.menu = container;
        this.tile = container.getTileEntity();
    }

    @Override
    protected void init() {
        elements.clear();
        addGuiElements();
    }

    protected void addGuiElements() {
    }

    protected <T extends GuiElement> T addRenderableWidget(T element) {
        elements.add(element);
        return element;
    }

    protected void renderTitleText(GuiGraphics graphics) {
        graphics.drawString(title, 8, 6, 0x404040);
    }

    protected void drawForegroundText(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // No background is drawn here, unlike Mekanism's screens, which draw their window first.
        for (GuiElement element : elements) {
            element.render(graphics, mouseX, mouseY);
        }
        drawForegroundText(graphics, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Clicks go only to added elements, first match wins; a real container screen also handles
        // slot clicks.
        for (GuiElement element : elements) {
            if (element.isMouseOver(mouseX, mouseY) && element.onClick(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }
}
