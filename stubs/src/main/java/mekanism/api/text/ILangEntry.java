// Stand-in for Mekanism's ILangEntry.
package mekanism.api.text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface ILangEntry extends IHasTextComponent {
    String getTranslationKey();

    default Component translate(Object... args) {
        List<Object> converted = new ArrayList<>();
        EnumColor color = null;
        for (Object arg : args) {
            if (arg instanceof EnumColor next) {
                color = next;
                continue;
            }
            Component component = arg instanceof IHasTextComponent text ? text.getTextComponent()
                  : arg instanceof Component given ? given : Component.literal(String.valueOf(arg));
            converted.add(color == null ? component : component.withColor(color.getRgb()));
            color = null;
        }
        return Component.translatable(getTranslationKey(), converted.toArray());
    }

    @Override
    default Component getTextComponent() {
        return translate();
    }
}
