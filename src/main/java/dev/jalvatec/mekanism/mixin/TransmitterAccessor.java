/*
 * Accessor interface on Transmitter that ReformGuard casts to when clearing or restoring acceptor
 * connection bits and installing deferred connection types.
 */
package dev.jalvatec.mekanism.mixin;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.acceptor.AbstractAcceptorCache;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = Transmitter.class, remap = false)
public interface TransmitterAccessor {

    @Accessor("acceptorCache")
    AbstractAcceptorCache<?, ?> jalvatec$acceptorCache();

    /**
     * Replaces the connectionTypes array reference itself, not its entries.
     */
    @Accessor("connectionTypes")
    void jalvatec$setConnectionTypes(ConnectionType[] types);
}
