// Stand-in for Mekanism's ContainerTypeRegistryObject.
package mekanism.common.registration.impl;

import java.util.function.Supplier;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> implements Supplier<MenuType<CONTAINER>> {
    private final DeferredHolder<MenuType<?>, MenuType<CONTAINER>> holder;

    ContainerTypeRegistryObject(DeferredHolder<MenuType<?>, MenuType<CONTAINER>> holder) {
        this.holder = holder;
    }

    @Override
    public MenuType<CONTAINER> get() {
        return holder.get();
    }
}
