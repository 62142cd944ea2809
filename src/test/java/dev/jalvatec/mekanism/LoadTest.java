/*
 * Checks what Loader.load registers: the preventer's block, item, block-entity type with both
 * tickers, and menu all sit under one id in the built-in registries, while the UNATTACHED register
 * adds nothing.
 */
package dev.jalvatec.mekanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import mekanism.common.registration.impl.BlockDeferredRegister;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

import standin.Loader;

class LoadTest {
    /** Never attached to a bus, so the registry event must pass it by. */
    private static final BlockDeferredRegister UNATTACHED = new BlockDeferredRegister(JalvatecMekanism.MODID);

    static {
        // Registered in the static initialiser, so its entry exists before any test calls load;
        // only its missing attachment keeps it out.
        UNATTACHED.register("unattached", () -> new Block(BlockBehaviour.Properties.of()), BlockItem::new);
    }

    @Test
    void loaderRegistersTheBlockItemTileAndMenuOfAttachedRegistersOnly() throws Exception {
        Loader.load();
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("jalvatec_mekanism", "fission_reactor_preventer");
        assertEquals(JalvatecMekanism.PREVENTER.getBlock(), BuiltInRegistries.BLOCK.get(id));
        assertNotNull(BuiltInRegistries.ITEM.get(id));
        BlockEntityType<?> tile = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id);
        // Both tickers set means the tile ticks on the server and the client.
        assertNotNull(tile.serverTicker);
        assertNotNull(tile.clientTicker);
        assertEquals(JalvatecMekanism.PREVENTER_MENU.get(), BuiltInRegistries.MENU.get(id));
        assertNull(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("jalvatec_mekanism", "unattached")));
    }
}
