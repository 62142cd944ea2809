// Stand-in for Mekanism's TileEntityTypeDeferredRegister.
package mekanism.common.registration.impl;

import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public class TileEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> register;

    public TileEntityTypeDeferredRegister(String modid) {
        register = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, modid);
    }

    public <TILE extends TileEntityMekanism> TileEntityTypeBuilder<TILE> mekBuilder(BlockRegistryObject<?, ?> block,
          BlockEntityType.BlockEntitySupplier<TILE> factory) {
        return new TileEntityTypeBuilder<>(block, factory);
    }

    public void register(IEventBus bus) {
        register.register(bus);
    }

    public class TileEntityTypeBuilder<TILE extends TileEntityMekanism> {
        private final BlockRegistryObject<?, ?> block;
        private final BlockEntityType.BlockEntitySupplier<TILE> factory;
        @Nullable
        private BlockEntityTicker<TILE> clientTicker, serverTicker;

        private TileEntityTypeBuilder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<TILE> factory) {
            this.block = block;
            this.factory = factory;
        }

        public TileEntityTypeBuilder<TILE> clientTicker(BlockEntityTicker<TILE> ticker) {
            clientTicker = ticker;
            return this;
        }

        public TileEntityTypeBuilder<TILE> serverTicker(BlockEntityTicker<TILE> ticker) {
            serverTicker = ticker;
            return this;
        }

        public TileEntityTypeBuilder<TILE> withSimple(BlockCapability<?, ?> capability) {
            // The capability is ignored here; Mekanism's builder registers it for the tile type.
            return this;
        }

        public TileEntityTypeRegistryObject<TILE> build() {
            return new TileEntityTypeRegistryObject<>(register.register(block.getName(),
                  () -> new BlockEntityType<>(factory, clientTicker, serverTicker)));
        }
    }
}
