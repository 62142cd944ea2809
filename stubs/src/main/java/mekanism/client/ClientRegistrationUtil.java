// Stand-in for Mekanism's ClientRegistrationUtil.
package mekanism.client;

import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class ClientRegistrationUtil {

    public static <C extends AbstractContainerMenu, U extends Screen> void registerScreen(RegisterMenuScreensEvent event,
          ContainerTypeRegistryObject<C> type, MenuScreens.ScreenConstructor<C, U> factory) {
        event.register(type.get(), factory);
    }
}
