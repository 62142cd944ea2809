// Stand-in for Mekanism's TileEntityUniversalCable.
package mekanism.common.tile.transmitter;

import mekanism.common.content.network.transmitter.UniversalCable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityUniversalCable extends TileEntityTransmitter {
    public TileEntityUniversalCable(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    protected UniversalCable createTransmitter() {
        return new UniversalCable(this);
    }
}
