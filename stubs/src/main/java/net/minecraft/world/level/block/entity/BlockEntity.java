// Stand-in for Minecraft's BlockEntity, with NeoForge's requestModelDataUpdate.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class BlockEntity {
    @Nullable
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    @Nullable
    protected Level level;
    private boolean remove;

    protected BlockEntity(@Nullable BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    @Nullable
    public BlockEntityType<?> getType() { return type; }
    @Nullable
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public boolean isRemoved() { return remove; }

    public void setRemoved() {
        remove = true;
    }

    public void clearRemoved() {
        remove = false;
    }

    /**
     * Does nothing here; in Minecraft it marks the chunk as changed.
     */
    public void setChanged() {
    }

    /**
     * Does nothing here; NeoForge's asks the client level to refresh model data.
     */
    public void requestModelDataUpdate() {
    }

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
    }

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {
    }

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, provider);
        return tag;
    }

    public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider provider) {
        loadAdditional(tag, provider);
    }
}
