// Stand-in for Mekanism's TileEntityMekanism.
package mekanism.common.tile.base;

import mekanism.common.block.prefab.BlockBasicMultiblock;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.registration.impl.BlockRegistryObject;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityMekanism extends BlockEntity {

    protected TileEntityMekanism(BlockRegistryObject<?, ?> block, BlockPos pos, BlockState state) {
        // Works only for BlockBasicMultiblock blocks; any other block throws ClassCastException.
        super(((BlockBasicMultiblock<?>) block.getBlock()).getType().getTileType().get(), pos, state);
    }

    public static void tickServer(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateServer();
    }

    public static void tickClient(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.onUpdateClient();
    }

    protected void onUpdateServer() {
    }

    protected void onUpdateClient() {
    }

    public void addContainerTrackers(MekanismContainer container) {
    }
}
