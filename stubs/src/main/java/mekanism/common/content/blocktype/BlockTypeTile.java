// Stand-in for Mekanism's BlockTypeTile.
package mekanism.common.content.blocktype;

import java.util.function.Supplier;

import mekanism.api.text.ILangEntry;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.sounds.SoundEvent;

import org.jetbrains.annotations.Nullable;

public class BlockTypeTile<TILE extends TileEntityMekanism> {
    private final Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar;
    @Nullable
    private Supplier<? extends ContainerTypeRegistryObject<?>> containerType;

    private BlockTypeTile(Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar) {
        this.tileEntityRegistrar = tileEntityRegistrar;
    }

    public TileEntityTypeRegistryObject<TILE> getTileType() {
        return tileEntityRegistrar.get();
    }

    @Nullable
    public ContainerTypeRegistryObject<?> getContainerType() {
        return containerType == null ? null : containerType.get();
    }

    public static class BlockTileBuilder<TILE extends TileEntityMekanism> {
        private final BlockTypeTile<TILE> holder;

        private BlockTileBuilder(BlockTypeTile<TILE> holder) {
            this.holder = holder;
        }

        /**
         * The description argument is dropped in this stub; withSound and externalMultiblock below
         * also just return the builder, unlike Mekanism, where they record a sound and block
         * attributes on the type.
         */
        public static <TILE extends TileEntityMekanism> BlockTileBuilder<TILE> createBlock(
              Supplier<TileEntityTypeRegistryObject<TILE>> tileEntityRegistrar, ILangEntry description) {
            return new BlockTileBuilder<>(new BlockTypeTile<>(tileEntityRegistrar));
        }

        public BlockTileBuilder<TILE> withGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar) {
            holder.containerType = containerRegistrar;
            return this;
        }

        public BlockTileBuilder<TILE> withSound(SoundEvent sound) {
            return this;
        }

        public BlockTileBuilder<TILE> externalMultiblock() {
            return this;
        }

        public BlockTypeTile<TILE> build() {
            return holder;
        }
    }
}
