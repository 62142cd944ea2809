/*
 * Static accessor that reads the transmitter network registry's networks set.
 */
package dev.jalvatec.mekanism.mixin;

import java.util.Set;

import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.lib.transmitter.TransmitterNetworkRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = TransmitterNetworkRegistry.class, remap = false)
public interface NetworkRegistryAccessor {
    @Accessor("networks")
    static Set<DynamicNetwork<?, ?, ?>> jalvatec$networks() {
        // The throw only gives the static interface method a body; Mixin swaps in the field read.
        throw new AssertionError();
    }
}
