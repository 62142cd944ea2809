// Stand-in for Mekanism's MekanismContainer: a menu with its tracked values, in the order they were added.
package mekanism.common.inventory.container;

import java.util.ArrayList;
import java.util.List;

import mekanism.common.inventory.container.sync.ISyncableData;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class MekanismContainer extends AbstractContainerMenu {
    /** Read by the host, which copies each value from the server's menu to the client's. */
    public final List<ISyncableData> trackedData = new ArrayList<>();

    protected MekanismContainer(ContainerTypeRegistryObject<?> type, int id, Inventory inv) {
        super(type.get(), id);
    }

    public void track(ISyncableData data) {
        trackedData.add(data);
    }
}
