// Stand-in for Mekanism's ISyncableData.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {
    int get();

    void set(int value);
}
