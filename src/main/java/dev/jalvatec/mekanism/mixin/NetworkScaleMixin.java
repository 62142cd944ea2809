/*
 * After a network scale packet has been handled, CableGlow receives that network's id and scale.
 */
package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.client.CableGlow;

import mekanism.common.network.to_client.transmitter.PacketNetworkScale;

import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Passes each handled network scale packet on to CableGlow. */
@Mixin(value = PacketNetworkScale.class, remap = false)
abstract class NetworkScaleMixin {

    /**
     * Injecting at TAIL means CableGlow acts only after the packet's own handling has run.
     */
    @Inject(method = "handle", at = @At("TAIL"))
    private void jalvatec$scaled(IPayloadContext context, CallbackInfo ci) {
        PacketNetworkScale self = (PacketNetworkScale) (Object) this;
        CableGlow.scaled(self.networkID(), self.scale());
    }
}
