/*
 * Server-side menu for the preventer block with no item slots; button id 0 flips the tile's
 * auto-restart flag, and any other id is ignored and reported as unhandled.
 */
package dev.jalvatec.mekanism;

import mekanism.common.inventory.container.tile.EmptyTileContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class PreventerContainer extends EmptyTileContainer<PreventerTile> {

    public PreventerContainer(int id, Inventory inv, PreventerTile tile) {
        super(JalvatecMekanism.PREVENTER_MENU, id, inv, tile);
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0) return false;
        getTileEntity().toggleAutoRestart();
        return true;
    }
}
