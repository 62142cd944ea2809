// Stand-in for Minecraft's BlockEntityType; it also carries the tickers that the game's block would hand out.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    @Nullable
    public final BlockEntityTicker<T> clientTicker, serverTicker;

    /**
     * Unlike the game's type, this takes no set of valid blocks for the entity.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, @Nullable BlockEntityTicker<T> clientTicker,
          @Nullable BlockEntityTicker<T> serverTicker) {
        this.factory = factory;
        this.clientTicker = clientTicker;
        this.serverTicker = serverTicker;
    }

    public T create(BlockPos pos, BlockState state) {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}
