// Stand-in for Mekanism's ContainerTypeDeferredRegister.
package mekanism.common.registration.impl;

import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ContainerTypeDeferredRegister {
    private final DeferredRegister<MenuType<?>> register;

    public ContainerTypeDeferredRegister(String modid) {
        register = DeferredRegister.create(BuiltInRegistries.MENU, modid);
    }

    public <TILE extends TileEntityMekanism, CONTAINER extends AbstractContainerMenu> ContainerTypeRegistryObject<CONTAINER> register(
          BlockRegistryObject<?, ?> block, Class<TILE> tileClass, TileContainerFactory<TILE, CONTAINER> factory) {
        return new ContainerTypeRegistryObject<>(register.register(block.getName(),
              () -> new MenuType<>((id, inventory, tile) -> factory.create(id, inventory, tileClass.cast(tile)))));
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }

    @FunctionalInterface
    public interface TileContainerFactory<TILE, CONTAINER> {
        CONTAINER create(int id, Inventory inventory, TILE tile);
    }
}
