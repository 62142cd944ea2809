// Stand-in for Mekanism Generators' fission reactor casing.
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

    public void setMultiblock(@Nullable FissionReactorMultiblockData multiblock) {
        this.multiblock = multiblock;
    }

    @Override
    protected void onUpdateServer() {
        if (multiblock != null) {
            onUpdateServer(multiblock);
        }
    }

    protected boolean onUpdateServer(FissionReactorMultiblockData multiblock) {
        return false;
    }
}
