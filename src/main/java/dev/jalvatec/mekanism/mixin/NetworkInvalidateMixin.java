/*
 * Right before a server network's invalidate body runs, writes its UUID onto every member
 * transmitter as the last network. This keeps the id reachable from the transmitters after the
 * network itself is gone.
 */
package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.sync.SyncedTransmitter;

import java.util.Collection;
import java.util.UUID;

import mekanism.common.lib.transmitter.DynamicNetwork;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Before a server-side network is invalidated, remember its id on each member transmitter. */
@Mixin(value = DynamicNetwork.class, remap = false)
abstract class NetworkInvalidateMixin {

    @Shadow
    public abstract Collection<?> getTransmitters();

    @Shadow
    public abstract boolean isRemote();

    @Shadow
    public abstract UUID getUUID();

    @Inject(method = "invalidate", at = @At("HEAD"))
    private void jalvatec$rememberId(CallbackInfo ci) {
        // Client-side copies of networks are skipped, so only server ids are recorded.
        if (this.isRemote()) {
            return;
        }
        UUID id = this.getUUID();
        // The cast relies on each member being a Transmitter, which TransmitterSyncMixin makes a
        // SyncedTransmitter.
        for (Object transmitter : this.getTransmitters()) {
            ((SyncedTransmitter) transmitter).jalvatec$setLastNetwork(id);
        }
    }
}
