// Stand-in for Mekanism Generators' fission reactor casing: each server update hands on the reactor it belongs to.
package mekanism.generators.common.tile.fission;

import mekanism.common.registration.impl.BlockRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.generators.common.content.fission.FissionReactorMultiblockData;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityFissionReactorCasing extends TileEntityMekanism {
    @Nullable
    private FissionReactorMultiblockData multiblock;

    public TileEntityFissionReactorCasing(BlockRegistryObject<?, ?> block, BlockPos pos, BlockState state) {
        super(block, pos, state);
    }

    /** Set by the host when the structure this casing is part of forms. */
    public void setMultiblock(@Nullable FissionReactorMultiblockData multiblock) {
        this.multiblock = multiblock;
    }

    @Override
    protected void onUpdateServer() {
        if (multiblock != null) {
            onUpdateServer(multiblock);
        }
    }

    /** Returns whether the structure changed; nothing changes it here. */
    protected boolean onUpdateServer(FissionReactorMultiblockData multiblock) {
        return false;
    }
}
