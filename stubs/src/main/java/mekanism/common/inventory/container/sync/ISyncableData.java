// Stand-in for Mekanism's ISyncableData: a value a menu copies from the server to the client, as an int.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {
    int get();

    void set(int value);
}
