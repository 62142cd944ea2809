// Stand-in for Mekanism's TransmitterNetworkRegistry.
package mekanism.common.lib.transmitter;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public final class TransmitterNetworkRegistry {
    static final Set<DynamicNetwork<?, ?, ?>> networks = new HashSet<>();
    static final Map<UUID, DynamicNetwork<?, ?, ?>> clientNetworks = new HashMap<>();

    @Nullable
    public static DynamicNetwork<?, ?, ?> getClientNetwork(UUID networkID) {
        return clientNetworks.get(networkID);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static class OrphanPathFinder {
        private final Transmitter start;

        public OrphanPathFinder(Transmitter<?, ?, ?> start) {
            this.start = start;
        }

        public DynamicNetwork<?, ?, ?> getNetworkFromOrphan() {
            Set<Transmitter> orphans = new LinkedHashSet<>(Set.of(start));
            Set<DynamicNetwork> toMerge = new LinkedHashSet<>();
            Deque<Transmitter> open = new ArrayDeque<>(orphans);
            while (!open.isEmpty()) {
                Transmitter transmitter = open.poll();
                TileEntityTransmitter tile = transmitter.getTransmitterTile();
                for (Direction side : Direction.values()) {
                    if ((transmitter.currentTransmitterConnections & 1 << side.ordinal()) != 0
                          && tile.getLevel().getBlockEntity(tile.getBlockPos().relative(side)) instanceof TileEntityTransmitter other) {
                        Transmitter next = other.getTransmitter();
                        if (next.hasTransmitterNetwork()) {
                            toMerge.add(next.getTransmitterNetwork());
                        } else if (orphans.add(next)) {
                            open.add(next);
                        }
                    }
                }
            }
            DynamicNetwork network = start.createNetworkByMerging(toMerge);
            orphans.forEach(network::addTransmitter);
            return network;
        }
    }
}
