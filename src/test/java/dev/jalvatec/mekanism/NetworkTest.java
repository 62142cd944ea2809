/*
 * Exercises server-side transmitter logic: update packets batched per tick, the id chosen for a
 * network formed from an orphan transmitter, the capacity a client cable adds on joining, and
 * transporter pathfinding. Cables go into Loader's levels through Host.place, pair() links two of
 * them by setting connection bits directly, and formFrom runs OrphanPathFinder from one cable to
 * build the network a test inspects; Loader.serverTick ends a tick and serverLevel.updates counts
 * what was sent.
 */
package dev.jalvatec.mekanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jalvatec.mekanism.mixin.NetworkRegistryAccessor;

import java.util.List;
import java.util.UUID;

import mekanism.common.content.network.EnergyNetwork;
import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.content.network.transmitter.UniversalCable;
import mekanism.common.content.transporter.TransporterPathfinder;
import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.lib.transmitter.TransmitterNetworkRegistry;
import mekanism.common.tile.transmitter.TileEntityLogisticalTransporter;
import mekanism.common.tile.transmitter.TileEntityUniversalCable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Loader;

class NetworkTest {

    @BeforeEach
    void reset() throws Exception {
        Host.reset();
    }

    private static UniversalCable cable(Level level, BlockPos pos) {
        return (UniversalCable) Host.place(level, new TileEntityUniversalCable(pos, Host.CABLE.defaultBlockState())).getTransmitter();
    }

    private static final byte EAST = 1 << 5, WEST = 1 << 4;

    /** Two server cables connected east-west. */
    private static List<UniversalCable> pair(BlockPos pos) {
        UniversalCable west = cable(Loader.serverLevel, pos), east = cable(Loader.serverLevel, pos.relative(Direction.EAST));
        // Each cable points at the other, so forming from either reaches both.
        west.currentTransmitterConnections = EAST;
        east.currentTransmitterConnections = WEST;
        return List.of(west, east);
    }

    private static DynamicNetwork<?, ?, ?> formFrom(Transmitter<?, ?, ?> orphan) {
        return new TransmitterNetworkRegistry.OrphanPathFinder(orphan).getNetworkFromOrphan();
    }

    @Test
    void requestsInATickSendOnePacketAtItsEnd() {
        UniversalCable cable = cable(Loader.serverLevel, Host.POS);
        // Three requests in one tick send nothing until the tick ends, then one packet; a tick
        // with no request adds none.
        for (int i = 0; i < 3; i++) {
            cable.requestsUpdate();
        }
        assertEquals(0, Loader.serverLevel.updates.size());
        Loader.serverTick();
        assertEquals(1, Loader.serverLevel.updates.size());
        Loader.serverTick();
        assertEquals(1, Loader.serverLevel.updates.size());
    }

    @Test
    void onlyChangedPresentServerTransmittersSendAndStoppingEmptiesTheQueue() {
        UniversalCable cable = cable(Loader.serverLevel, Host.POS);
        cable.requestsUpdate();
        Loader.serverTick();
        // Nothing changed since the last packet, so this request sends nothing.
        cable.requestsUpdate();
        Loader.serverTick();
        assertEquals(1, Loader.serverLevel.updates.size(), "unchanged");
        cable.currentTransmitterConnections = 1;
        cable.requestsUpdate();
        Loader.serverTick();
        assertEquals(2, Loader.serverLevel.updates.size(), "connections changed");
        // Forming a network gives the cable a new network, which counts as a change.
        formFrom(cable);
        cable.requestsUpdate();
        Loader.serverTick();
        assertEquals(3, Loader.serverLevel.updates.size(), "network changed");
        cable.currentTransmitterConnections = 0;
        cable.requestsUpdate();
        // Stopping the server empties the queue, so the pending request is never sent.
        Loader.stopServer();
        Loader.serverTick();
        assertEquals(3, Loader.serverLevel.updates.size(), "stopped");
        cable.requestsUpdate();
        // A request from a cable whose block is removed before the tick is dropped too.
        Loader.serverLevel.removeBlock(Host.POS);
        Loader.serverTick();
        assertEquals(3, Loader.serverLevel.updates.size(), "removed");

        UniversalCable client = cable(Loader.clientLevel, Host.POS);
        // On the client, requestsUpdate still sends at once, without waiting for a tick.
        client.requestsUpdate();
        assertEquals(1, Loader.clientLevel.updates.size(), "client sends as before");
    }

    @Test
    void networkReformedFromAnOrphanKeepsItsId() {
        List<UniversalCable> cables = pair(Host.POS);
        DynamicNetwork<?, ?, ?> first = formFrom(cables.get(0));
        first.invalidate(null);
        // With the first network invalidated both cables are orphans; forming from the east one
        // must reuse the old id, gather both and register the network.
        DynamicNetwork<?, ?, ?> second = formFrom(cables.get(1));
        assertEquals(first.getUUID(), second.getUUID());
        assertEquals(2, second.getTransmitters().size());
        assertTrue(NetworkRegistryAccessor.jalvatec$networks().contains(second));
    }

    @Test
    void idHeldByARegisteredNetworkIsNotReusedAndMergesGetAFreshId() {
        List<UniversalCable> cables = pair(Host.POS);
        DynamicNetwork<?, ?, ?> first = formFrom(cables.get(0));
        first.invalidate(null);
        // A registered network now holds that id, so the next network formed must take another.
        new EnergyNetwork(first.getUUID()).register();
        assertNotEquals(first.getUUID(), formFrom(cables.get(0)).getUUID());

        // Two blocks up, so this pair never touches the first.
        List<UniversalCable> others = pair(Host.POS.relative(Direction.UP).relative(Direction.UP));
        DynamicNetwork<?, ?, ?> formed = formFrom(others.get(0));
        formed.invalidate(null);
        // The upper east cable is cut off and forms alone, reusing the id; the west cable still
        // points east, so forming from it merges both under a fresh id.
        others.get(1).currentTransmitterConnections = 0;
        assertEquals(formed.getUUID(), formFrom(others.get(1)).getUUID());
        DynamicNetwork<?, ?, ?> merged = formFrom(others.get(0));
        assertNotEquals(formed.getUUID(), merged.getUUID());
        assertEquals(2, merged.getTransmitters().size());
    }

    @Test
    void clientTransmitterJoiningAddsOnlyItsOwnCapacity() {
        EnergyNetwork network = new EnergyNetwork(UUID.randomUUID());
        network.addTransmitter(cable(Loader.clientLevel, Host.POS));
        // Joining through updateClientNetwork must add only the east cable's own capacity, for
        // 8,000 in all.
        cable(Loader.clientLevel, Host.POS.relative(Direction.EAST)).updateClientNetwork(network);
        assertEquals(8_000, network.getCapacity());
    }

    @Test
    void transporterDestinationTenBlocksAwayIsFound() {
        // Transporters fill x = 0 to 10, so the route from Host.POS ends ten blocks east.
        for (int x = 0; x <= 10; x++) {
            Host.place(Loader.serverLevel, new TileEntityLogisticalTransporter(new BlockPos(x, 64, 0), Host.CABLE.defaultBlockState()));
        }
        assertTrue(new TransporterPathfinder.Pathfinder(Loader.serverLevel, Host.POS, new BlockPos(10, 64, 0)).find());
    }
}
