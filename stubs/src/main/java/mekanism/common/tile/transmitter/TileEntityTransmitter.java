// Stand-in for Mekanism's TileEntityTransmitter.
package mekanism.common.tile.transmitter;

import java.util.Map;

import mekanism.common.content.network.transmitter.Transmitter;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityTransmitter extends BlockEntity {
    private final Transmitter<?, ?, ?> transmitter;

    protected TileEntityTransmitter(BlockPos pos, BlockState state) {
        super(null, pos, state);
        transmitter = createTransmitter();
    }

    protected abstract Transmitter<?, ?, ?> createTransmitter();

    public Transmitter<?, ?, ?> getTransmitter() {
        return transmitter;
    }

    public void sendUpdatePacket() {
        // Queues the reduced tag on the level's list rather than sending a packet.
        level.updates.add(Map.entry(getBlockPos(), transmitter.getReducedUpdateTag(null, new CompoundTag())));
    }
}
