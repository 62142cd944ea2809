// Stand-in for Mekanism's MekanismImageButton.
package mekanism.client.gui.element.button;

import mekanism.api.text.ILangEntry;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiElement;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class MekanismImageButton extends GuiElement {
    private final ResourceLocation texture;
    private final IClickable onPress;
    @Nullable
    private ILangEntry tooltip;

    /**
     * Unlike Mekanism's image button, which draws its texture, this stub never reads the texture;
     * render draws only the tooltip text, and only while the mouse is over the button.
     */
    public MekanismImageButton(GuiMekanismTile<?, ?> gui, int x, int y, int size, ResourceLocation texture, IClickable onPress) {
        super(gui, x, y, size, size);
        this.texture = texture;
        this.onPress = onPress;
    }

    public void setTooltip(ILangEntry tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        if (tooltip != null && isMouseOver(mouseX, mouseY)) {
            graphics.drawString(tooltip.translate(), mouseX, mouseY, 0xFFFFFF);
        }
    }

    @Override
    public boolean onClick(double mouseX, double mouseY) {
        return onPress.onClick(this, mouseX, mouseY);
    }
}
