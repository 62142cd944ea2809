// Stand-in for Mekanism's MekanismContainer.
package mekanism.common.inventory.container;

import java.util.ArrayList;
import java.util.List;

import mekanism.common.inventory.container.sync.ISyncableData;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class MekanismContainer extends AbstractContainerMenu {
    public final List<ISyncableData> trackedData = new ArrayList<>();

    /**
     * The inventory argument is ignored here, so no player slots are added, unlike Mekanism's
     * containers.
     */
    protected MekanismContainer(ContainerTypeRegistryObject<?> type, int id, Inventory inv) {
        super(type.get(), id);
    }

    public void track(ISyncableData data) {
        trackedData.add(data);
    }
}
