// Stand-in for Mekanism's BlockRegistryObject.
package mekanism.common.registration.impl;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

public class BlockRegistryObject<BLOCK extends Block, ITEM extends Item> {
    private final DeferredHolder<Block, BLOCK> block;

    BlockRegistryObject(DeferredHolder<Block, BLOCK> block) {
        this.block = block;
    }

    public BLOCK getBlock() { return block.get(); }
    public String getName() { return block.getId().getPath(); }
}
