// Stand-in for Mekanism's IHasTextComponent: something shown as text.
package mekanism.api.text;

import net.minecraft.network.chat.Component;

public interface IHasTextComponent {
    Component getTextComponent();
}
