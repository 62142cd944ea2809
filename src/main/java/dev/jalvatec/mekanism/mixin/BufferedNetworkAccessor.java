/*
 * Invoker interface that lets other code call DynamicBufferedNetwork's updateCapacity overload for
 * one buffered transmitter.
 */
package dev.jalvatec.mekanism.mixin;

import mekanism.common.content.network.transmitter.BufferedTransmitter;
import mekanism.common.lib.transmitter.DynamicBufferedNetwork;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes DynamicBufferedNetwork's per-transmitter updateCapacity overload. */
@Mixin(value = DynamicBufferedNetwork.class, remap = false)
public interface BufferedNetworkAccessor {

    /**
     * Cast a network to this interface to call that overload; ClientNetworkCapacityMixin uses it
     * this way.
     */
    @Invoker("updateCapacity")
    void jalvatec$addCapacity(BufferedTransmitter<?, ?, ?, ?> transmitter);
}
