/*
 * Registers one fission reactor casing block, its tile entity type and its menu type through
 * Mekanism's deferred registers, and attaches those registers to the mod event bus when the mod is
 * constructed. The block type reaches the tile and menu through suppliers. The block is built from
 * that type, and the tile and menu types are then built from the block, so these static fields
 * depend on each other in declaration order.
 */
package dev.jalvatec.mekanism;

import mekanism.api.text.ILangEntry;
import mekanism.common.block.prefab.BlockBasicMultiblock;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.item.block.ItemBlockTooltip;
import mekanism.common.registration.impl.BlockDeferredRegister;
import mekanism.common.registration.impl.BlockRegistryObject;
import mekanism.common.registration.impl.ContainerTypeDeferredRegister;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;
import mekanism.common.registration.impl.TileEntityTypeDeferredRegister;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.generators.common.registries.GeneratorsSounds;

import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Handles registration for the mod. Instances of deferred registers is created for each type of registry we are wanting
 * to add objects to.
 */
@Mod(JalvatecMekanism.MODID)
public class JalvatecMekanism {

    public static final String MODID = "jalvatec_mekanism";

    /**
     * Builds a lang entry whose key is exactly the given string, with no prefix added; the block
     * description and the signal titles both use it.
     */
    public static ILangEntry lang(String key) {
        return () -> key;
    }

    // DeferredRegister objects for each type this mod has

    static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister(MODID);
    /**
     * The tile and menu types must be created after PREVENTER, which they take as an argument. The
     * block type reaches them only through suppliers, because those fields are still null while it
     * is being initialised.
     */
    static final TileEntityTypeDeferredRegister TILES = new TileEntityTypeDeferredRegister(MODID);
    static final ContainerTypeDeferredRegister MENUS = new ContainerTypeDeferredRegister(MODID);

    // Block types

    public static final BlockTypeTile<PreventerTile> PREVENTER_TYPE = BlockTypeTile.BlockTileBuilder
          .createBlock(() -> JalvatecMekanism.PREVENTER_TILE, lang("description.jalvatec_mekanism.fission_reactor_preventer"))
          .withGui(() -> JalvatecMekanism.PREVENTER_MENU)
          .withSound(GeneratorsSounds.FISSION_REACTOR)
          .externalMultiblock()
          .build();

    // Blocks

    public static final BlockRegistryObject<BlockBasicMultiblock<PreventerTile>, ItemBlockTooltip<BlockBasicMultiblock<PreventerTile>>> PREVENTER =
          BLOCKS.register("fission_reactor_preventer", () -> new BlockBasicMultiblock<>(PREVENTER_TYPE,
                p -> p.mapColor(MapColor.COLOR_LIGHT_GRAY)), ItemBlockTooltip::new);

    // TileEntities

    public static final TileEntityTypeRegistryObject<PreventerTile> PREVENTER_TILE = TILES
          .mekBuilder(PREVENTER, PreventerTile::new)
          .clientTicker(TileEntityMekanism::tickClient)
          .serverTicker(TileEntityMekanism::tickServer)
          .withSimple(Capabilities.CONFIGURABLE)
          .build();

    // MenuTypes

    public static final ContainerTypeRegistryObject<PreventerContainer> PREVENTER_MENU = MENUS.register(PREVENTER,
          PreventerTile.class, PreventerContainer::new);

    // This is called with the mod event bus, in order to register to the deferred registers we have created

    public JalvatecMekanism(IEventBus bus) {
        // All three registers must be attached to the mod bus here, or none of the block, tile and
        // menu entries would be added to the game registries.
        BLOCKS.register(bus);
        TILES.register(bus);
        MENUS.register(bus);
    }
}
