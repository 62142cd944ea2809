// Stand-in for Mekanism's own mod.
package mekanism.common;

import java.util.List;

import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import mekanism.common.tile.transmitter.TileEntityUniversalCable;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class Mekanism {
    public static final String MODID = "mekanism";
    private static final DeferredRegister<BlockEntityType<?>> TILES = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, MODID);

    static {
        // Each of the twelve tile types here lists null for its valid blocks, unlike Mekanism,
        // which ties each transmitter tile type to its transmitter block.
        for (String tier : List.of("basic", "advanced", "elite", "ultimate")) {
            TILES.register(tier + "_universal_cable", () -> new BlockEntityType<>(TileEntityUniversalCable::new, null, null));
            TILES.register(tier + "_pressurized_tube", () -> new BlockEntityType<>(TileEntityPressurizedTube::new, null, null));
            TILES.register(tier + "_logistical_transporter", () -> new BlockEntityType<>(TileEntityLogisticalTransporter::new, null, null));
        }
    }

    public Mekanism(IEventBus modBus) {
        TILES.register(modBus);
        modBus.addListener(EntityRenderersEvent.RegisterRenderers.class, event -> TILES.getEntries()
              .forEach(type -> event.registerBlockEntityRenderer(type.get(), new BlockEntityRendererProvider<BlockEntity>() {
              })));
    }
}
