package dev.jalvatec.mekanism.mixin;

import mekanism.common.content.network.transmitter.BufferedTransmitter;
import mekanism.common.lib.transmitter.DynamicBufferedNetwork;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * When the client network is updated, add only this transmitter's capacity instead of
 * recomputing the capacity of the whole network.
 */
@Mixin(value = BufferedTransmitter.class, remap = false)
abstract class ClientNetworkCapacityMixin {

    /**
     * Only the no-argument updateCapacity call inside updateClientNetwork is replaced. The network
     * receiving that call becomes the first parameter.
     */
    @Redirect(
        method = "updateClientNetwork(Lmekanism/common/lib/transmitter/DynamicBufferedNetwork;)V",
        at = @At(value = "INVOKE", target = "Lmekanism/common/lib/transmitter/DynamicBufferedNetwork;updateCapacity()V")
    )
    private void jalvatec$addOnlyThis(DynamicBufferedNetwork<?, ?, ?, ?> network) {
        ((BufferedNetworkAccessor) network).jalvatec$addCapacity((BufferedTransmitter<?, ?, ?, ?>) (Object) this);
    }
}
