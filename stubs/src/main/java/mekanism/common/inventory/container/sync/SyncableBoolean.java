// Stand-in for Mekanism's SyncableBoolean.
package mekanism.common.inventory.container.sync;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.function.BooleanSupplier;

public class SyncableBoolean implements ISyncableData {
    private final BooleanSupplier getter;
    private final BooleanConsumer setter;

    private SyncableBoolean(BooleanSupplier getter, BooleanConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableBoolean create(BooleanSupplier getter, BooleanConsumer setter) {
        return new SyncableBoolean(getter, setter);
    }

    /**
     * This stub only converts to and from an int and keeps no dirty state, unlike Mekanism's
     * syncable data, which tracks changes between syncs.
     */
    @Override
    public int get() {
        return getter.getAsBoolean() ? 1 : 0;
    }

    @Override
    public void set(int value) {
        setter.accept(value != 0);
    }
}
