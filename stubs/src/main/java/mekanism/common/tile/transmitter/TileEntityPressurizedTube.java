// Stand-in for Mekanism's TileEntityPressurizedTube.
package mekanism.common.tile.transmitter;

import mekanism.common.content.network.transmitter.PressurizedTube;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityPressurizedTube extends TileEntityTransmitter {
    public TileEntityPressurizedTube(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    protected PressurizedTube createTransmitter() {
        return new PressurizedTube(this);
    }
}
