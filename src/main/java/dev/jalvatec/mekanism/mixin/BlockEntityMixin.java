/*
 * Hooks the end of every block entity's clearRemoved and setRemoved, so CableGlow and ReformGuard
 * hear of each addition and removal. ReformGuard itself drops any entity that is not a client-side
 * transmitter tile.
 */
package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.client.CableGlow;
import dev.jalvatec.mekanism.client.ReformGuard;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntity.class)
abstract class BlockEntityMixin {

    @Inject(method = "clearRemoved", at = @At("TAIL"))
    private void jalvatec$cableAdded(CallbackInfo ci) {
        BlockEntity self = (BlockEntity) (Object) this;
        CableGlow.add(self);
        ReformGuard.changed(self, true);
    }

    @Inject(method = "setRemoved", at = @At("TAIL"))
    private void jalvatec$cableRemoved(CallbackInfo ci) {
        BlockEntity self = (BlockEntity) (Object) this;
        CableGlow.remove(self);
        // Passing false marks a removal. ReformGuard only counts it once the loaded position no
        // longer holds this block.
        ReformGuard.changed(self, false);
    }
}
