package dev.jalvatec.mekanism.sync;

import dev.jalvatec.mekanism.JalvatecMekanism;
import dev.jalvatec.mekanism.mixin.NetworkRegistryAccessor;

import it.unimi.dsi.fastutil.objects.ReferenceOpenHashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jetbrains.annotations.Nullable;

/// Batches transmitter update packets per server tick and picks a network UUID
/// that a re-created network may reuse.
///
/// Transmitters asking for sync are collected and, at the end of the tick,
/// those still present whose synced state changed send one update packet.
@EventBusSubscriber(modid = JalvatecMekanism.MODID)
public final class NetworkSync {

    /**
     * Identity-based set, so repeated requests for one transmitter collapse into one packet per
     * tick.
     */
    private static final Set<Transmitter<?, ?, ?>> PENDING = new ReferenceOpenHashSet<>();

    private NetworkSync() {
    }

    public static void request(Transmitter<?, ?, ?> transmitter) {
        PENDING.add(transmitter);
    }

    /**
     * Lowest priority runs after other post-tick handlers, so their requests join this flush.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    static void flush(ServerTickEvent.Post event) {
        if (PENDING.isEmpty()) {
            return;
        }
        // Copied and cleared first, so requests made while sending are collected for the next
        // tick.
        List<Transmitter<?, ?, ?>> pending = new ArrayList<>(PENDING);
        PENDING.clear();
        for (Transmitter<?, ?, ?> transmitter : pending) {
            TileEntityTransmitter tile = transmitter.getTransmitterTile();
            // Every queued transmitter must implement SyncedTransmitter, or this cast throws.
            if (!tile.isRemoved() && ((SyncedTransmitter) transmitter).jalvatec$syncChanged()) {
                tile.sendUpdatePacket();
            }
        }
    }

    @SubscribeEvent
    static void stopped(ServerStoppedEvent event) {
        // Drops queued transmitters so none are carried into the next server.
        PENDING.clear();
    }

    /// The network UUID to reuse for a re-created network: the transmitter's
    /// last network id, unless a registered network already uses it.
    @Nullable
    public static UUID reusableId(Transmitter<?, ?, ?> start) {
        UUID id = ((SyncedTransmitter) start).jalvatec$lastNetwork();
        if (id == null) {
            return null;
        }
        // An id already held by a registered network is not reused; null tells the caller to pick
        // another.
        for (DynamicNetwork<?, ?, ?> network : NetworkRegistryAccessor.jalvatec$networks()) {
            if (id.equals(network.getUUID())) {
                return null;
            }
        }
        return id;
    }
}
