/*
 * Shared test setup: each test class calls reset() from @BeforeEach, and place() puts a block
 * entity into a level and returns the same object so callers can cast and chain.
 */
package dev.jalvatec.mekanism;

import com.mojang.blaze3d.vertex.VertexBuffer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

import standin.Loader;

/** Loads the mod once through the stand-in loader and gives each test fresh levels. */
final class Host {
    /**
     * A plain Block whose default state goes to every tile the tests create.
     */
    static final Block CABLE = new Block(BlockBehaviour.Properties.of());
    static final BlockPos POS = new BlockPos(0, 64, 0);

    private Host() {
    }

    static void reset() throws Exception {
        Loader.load();
        Loader.unloadClientLevel();
        Loader.serverLevel = new Level(false);
        VertexBuffer.DRAWS.clear();
    }

    static <T extends BlockEntity> T place(Level level, T blockEntity) {
        level.setBlockEntity(blockEntity);
        return blockEntity;
    }
}
