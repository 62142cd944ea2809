package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.sync.NetworkSync;

import java.util.Collection;
import java.util.UUID;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.DynamicNetwork;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** When an orphan forms a network without merging any others, reuse the id NetworkSync offers
 *  for it instead of creating a network with a fresh id. */
@Mixin(targets = "mekanism.common.lib.transmitter.TransmitterNetworkRegistry$OrphanPathFinder", remap = false)
abstract class OrphanNetworkIdMixin {

    @Redirect(
        method = "getNetworkFromOrphan",
        at = @At(value = "INVOKE", target = "Lmekanism/common/content/network/transmitter/Transmitter;createNetworkByMerging(Ljava/util/Collection;)Lmekanism/common/lib/transmitter/DynamicNetwork;")
    )
    private DynamicNetwork jalvatec$reuseId(Transmitter start, Collection toMerge) {
        // An id is asked for only when nothing is merged. Merges keep the normal path.
        UUID id = toMerge.isEmpty() ? NetworkSync.reusableId(start) : null;
        // A null id falls back to a network with a fresh id.
        if (id == null) {
            return start.createNetworkByMerging(toMerge);
        }
        DynamicNetwork network = start.createEmptyNetworkWithID(id);
        // The network with the reused id is registered before it is handed back to the path
        // finder.
        network.register();
        return network;
    }
}
