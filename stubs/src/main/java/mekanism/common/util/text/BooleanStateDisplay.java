// Stand-in for Mekanism's BooleanStateDisplay.
package mekanism.common.util.text;

import mekanism.api.text.EnumColor;
import mekanism.api.text.IHasTextComponent;
import mekanism.common.MekanismLang;

import net.minecraft.network.chat.Component;

public abstract class BooleanStateDisplay implements IHasTextComponent {
    protected final boolean value;
    protected final boolean colored;

    protected BooleanStateDisplay(boolean value, boolean colored) {
        this.value = value;
        this.colored = colored;
    }

    public static class OnOff extends BooleanStateDisplay {
        private OnOff(boolean value, boolean colored) {
            super(value, colored);
        }

        public static OnOff of(boolean value, boolean colored) {
            return new OnOff(value, colored);
        }

        @Override
        public Component getTextComponent() {
            Component text = (value ? MekanismLang.ON : MekanismLang.OFF).translate();
            return colored ? text.withColor((value ? EnumColor.BRIGHT_GREEN : EnumColor.RED).getRgb()) : text;
        }
    }
}
