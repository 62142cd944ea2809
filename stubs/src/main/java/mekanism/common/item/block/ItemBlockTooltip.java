// Stand-in for Mekanism's ItemBlockTooltip.
package mekanism.common.item.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class ItemBlockTooltip<BLOCK extends Block> extends BlockItem {
    /**
     * Adds no tooltip lines here, unlike Mekanism's tooltip block item.
     */
    public ItemBlockTooltip(BLOCK block) {
        super(block);
    }
}
