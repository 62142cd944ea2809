// Stand-in for Mekanism's logistical transporter block entity.
package mekanism.common.tile.transmitter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityLogisticalTransporter extends BlockEntity {
    public TileEntityLogisticalTransporter(BlockPos pos, BlockState state) {
        // Block entity type left null here.
        super(null, pos, state);
    }
}
