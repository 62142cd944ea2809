// Stand-in for Mekanism's SyncableEnum.
package mekanism.common.inventory.container.sync;

import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public class SyncableEnum<E extends Enum<E>> implements ISyncableData {
    private final IntFunction<E> decoder;
    private final E defaultValue;
    private final Supplier<E> getter;
    private final Consumer<E> setter;

    private SyncableEnum(IntFunction<E> decoder, E defaultValue, Supplier<E> getter, Consumer<E> setter) {
        this.decoder = decoder;
        this.defaultValue = defaultValue;
        this.getter = getter;
        this.setter = setter;
    }

    public static <E extends Enum<E>> SyncableEnum<E> create(IntFunction<E> decoder, E defaultValue, Supplier<E> getter,
          Consumer<E> setter) {
        return new SyncableEnum<>(decoder, defaultValue, getter, setter);
    }

    /**
     * A null value syncs as the default's ordinal; like the boolean stub, this keeps no record of
     * the last sent value.
     */
    @Override
    public int get() {
        E value = getter.get();
        return (value == null ? defaultValue : value).ordinal();
    }

    @Override
    public void set(int value) {
        setter.accept(decoder.apply(value));
    }
}
