/*
 * Client screen for the preventer tile. It draws a status panel with the tile's signal and whether
 * auto-restart is on, plus an image button whose tooltip names it as the auto-restart toggle. A
 * click sends button id 0 for this menu to the server through the game mode. The panel's text
 * comes from a supplier that reads the tile, so the screen stores no copy of the tile's state.
 */
package dev.jalvatec.mekanism.client;

import dev.jalvatec.mekanism.JalvatecMekanism;
import dev.jalvatec.mekanism.PreventerContainer;
import dev.jalvatec.mekanism.PreventerTile;

import java.util.List;

import mekanism.api.text.EnumColor;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.button.MekanismImageButton;
import mekanism.common.MekanismLang;
import mekanism.common.util.text.BooleanStateDisplay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class PreventerScreen extends GuiMekanismTile<PreventerTile, PreventerContainer> {

    private static final ResourceLocation RESTART = ResourceLocation.fromNamespaceAndPath(JalvatecMekanism.MODID, "textures/gui/button/restart.png");

    private static final String KEY = "preventer.jalvatec_mekanism.";

    public PreventerScreen(PreventerContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        // Sets the GUI to 90 pixels tall, which holds the panel spanning y 20 to 76.
        imageHeight = 90;
    }

    @Override
    protected void addGuiElements() {
        super.addGuiElements();
        // The panel sits at x 27, y 20 and is 122 by 56. Its supplier builds two lines from the
        // tile when the panel asks for text.
        addRenderableWidget(new GuiInnerScreen(this, 27, 20, 122, 56, () -> {
            PreventerTile.Signal signal = tile.getSignal();
            // Only the NONE signal shows in bright green; any other signal shows in red.
            EnumColor color = signal == PreventerTile.Signal.NONE ? EnumColor.BRIGHT_GREEN : EnumColor.RED;
            return List.of(
                MekanismLang.STATUS.translate(color, signal.title),
                JalvatecMekanism.lang(KEY + "auto_restart_enabled").translate(BooleanStateDisplay.OnOff.of(tile.isAutoRestarting(), true))
            );
        }));
        // At x 152 the 18-pixel button sits just right of the panel, which ends at x 149.
        MekanismImageButton button = addRenderableWidget(new MekanismImageButton(this, 152, 20, 18, RESTART, (element, mouseX, mouseY) -> {
            // Button id 0 goes to the server-side menu with this container id; returning true
            // marks the click as handled.
            Minecraft.getInstance().gameMode.handleInventoryButtonClick(menu.containerId, 0);
            return true;
        }));
        button.setTooltip(JalvatecMekanism.lang(KEY + "toggle_auto_restart"));
    }

    @Override
    protected void drawForegroundText(GuiGraphics graphics, int mouseX, int mouseY) {
        // The title is drawn first, then the base class's foreground text.
        renderTitleText(graphics);
        super.drawForegroundText(graphics, mouseX, mouseY);
    }
}
