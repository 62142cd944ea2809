// Stand-in for Mekanism's DynamicNetwork.
package mekanism.common.lib.transmitter;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import mekanism.common.content.network.transmitter.Transmitter;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class DynamicNetwork<ACCEPTOR, NETWORK extends DynamicNetwork<ACCEPTOR, NETWORK, TRANSMITTER>,
      TRANSMITTER extends Transmitter<ACCEPTOR, NETWORK, TRANSMITTER>> {

    protected final Set<TRANSMITTER> transmitters = new LinkedHashSet<>();
    private final UUID uuid;
    @Nullable
    private Level world;

    protected DynamicNetwork(UUID networkID) {
        this.uuid = networkID;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Collection<TRANSMITTER> getTransmitters() {
        return transmitters;
    }

    public boolean isRemote() {
        return world != null && world.isClientSide;
    }

    @SuppressWarnings("unchecked")
    public void addTransmitter(TRANSMITTER transmitter) {
        transmitters.add(transmitter);
        transmitter.setTransmitterNetwork((NETWORK) this);
        if (world == null) {
            world = transmitter.getTransmitterTile().getLevel();
        }
    }

    public void register() {
        if (isRemote()) {
            TransmitterNetworkRegistry.clientNetworks.put(uuid, this);
        } else {
            TransmitterNetworkRegistry.networks.add(this);
        }
    }

    public void deregister() {
        if (isRemote()) {
            TransmitterNetworkRegistry.clientNetworks.remove(uuid, this);
        } else {
            TransmitterNetworkRegistry.networks.remove(this);
        }
    }

    /**
     * Unlike Mekanism, triggerTransmitter is ignored and transmitters are not registered again as
     * orphans; each one just loses its network.
     */
    public void invalidate(@Nullable TRANSMITTER triggerTransmitter) {
        deregister();
        for (TRANSMITTER transmitter : transmitters) {
            transmitter.setTransmitterNetwork(null);
        }
        transmitters.clear();
    }
}
