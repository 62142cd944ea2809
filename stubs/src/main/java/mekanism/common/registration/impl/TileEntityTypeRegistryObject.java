// Stand-in for Mekanism's TileEntityTypeRegistryObject.
package mekanism.common.registration.impl;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;

public class TileEntityTypeRegistryObject<TILE extends BlockEntity> implements Supplier<BlockEntityType<TILE>> {
    private final DeferredHolder<BlockEntityType<?>, BlockEntityType<TILE>> holder;

    TileEntityTypeRegistryObject(DeferredHolder<BlockEntityType<?>, BlockEntityType<TILE>> holder) {
        this.holder = holder;
    }

    @Override
    public BlockEntityType<TILE> get() {
        return holder.get();
    }
}
