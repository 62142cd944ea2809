// Stand-in for Mekanism's BlockDeferredRegister.
package mekanism.common.registration.impl;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;

    public BlockDeferredRegister(String modid) {
        blocks = DeferredRegister.create(BuiltInRegistries.BLOCK, modid);
        items = DeferredRegister.create(BuiltInRegistries.ITEM, modid);
    }

    public <BLOCK extends Block, ITEM extends BlockItem> BlockRegistryObject<BLOCK, ITEM> register(String name,
          Supplier<? extends BLOCK> blockSupplier, Function<BLOCK, ITEM> itemCreator) {
        DeferredHolder<Block, BLOCK> block = blocks.register(name, blockSupplier);
        items.register(name, () -> itemCreator.apply(block.get()));
        // The item holder is dropped, so the result reaches only the block; Mekanism's
        // BlockRegistryObject holds both.
        return new BlockRegistryObject<>(block);
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}
