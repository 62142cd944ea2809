// Stand-in for Mekanism's Transmitter.
package mekanism.common.content.network.transmitter;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.lib.transmitter.acceptor.AbstractAcceptorCache;
import mekanism.common.lib.transmitter.acceptor.AcceptorInfo;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public abstract class Transmitter<ACCEPTOR, NETWORK extends DynamicNetwork<ACCEPTOR, NETWORK, TRANSMITTER>,
      TRANSMITTER extends Transmitter<ACCEPTOR, NETWORK, TRANSMITTER>> {

    private ConnectionType[] connectionTypes = new ConnectionType[Direction.values().length];
    /**
     * An empty cache whose only state is the acceptor connection byte; it never looks up
     * neighbours, unlike Mekanism's acceptor cache, which tracks the adjacent acceptors.
     */
    private final AbstractAcceptorCache<ACCEPTOR, AcceptorInfo<ACCEPTOR>> acceptorCache = new AbstractAcceptorCache<>() {
    };
    public byte currentTransmitterConnections;
    private final TileEntityTransmitter transmitterTile;
    @Nullable
    private NETWORK theNetwork;

    protected Transmitter(TileEntityTransmitter transmitterTile) {
        this.transmitterTile = transmitterTile;
        Arrays.fill(connectionTypes, ConnectionType.NORMAL);
    }

    public TileEntityTransmitter getTransmitterTile() {
        return transmitterTile;
    }

    public boolean isRemote() {
        return transmitterTile.getLevel().isClientSide;
    }

    public boolean hasTransmitterNetwork() {
        return theNetwork != null;
    }

    public NETWORK getTransmitterNetwork() {
        return theNetwork;
    }

    public void setTransmitterNetwork(@Nullable NETWORK network) {
        theNetwork = network;
    }

    public ConnectionType getConnectionType(Direction side) {
        int bit = 1 << side.ordinal();
        return ((currentTransmitterConnections | acceptorCache.currentAcceptorConnections) & bit) == 0
              ? ConnectionType.NONE : connectionTypes[side.ordinal()];
    }

    public void requestsUpdate() {
        transmitterTile.sendUpdatePacket();
    }

    public CompoundTag getReducedUpdateTag(HolderLookup.Provider provider, CompoundTag updateTag) {
        updateTag.putByte("connections", currentTransmitterConnections);
        updateTag.putByte("acceptors", acceptorCache.currentAcceptorConnections);
        updateTag.putIntArray("types", Arrays.stream(connectionTypes).mapToInt(Enum::ordinal).toArray());
        return updateTag;
    }

    public boolean handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        byte connections = tag.getByte("connections");
        byte acceptors = tag.getByte("acceptors");
        ConnectionType[] types = Arrays.stream(tag.getIntArray("types")).mapToObj(i -> ConnectionType.values()[i])
              .toArray(ConnectionType[]::new);
        boolean changed = connections != currentTransmitterConnections || acceptors != acceptorCache.currentAcceptorConnections
              || !Arrays.equals(types, connectionTypes);
        currentTransmitterConnections = connections;
        acceptorCache.currentAcceptorConnections = acceptors;
        connectionTypes = types;
        return changed;
    }

    public abstract NETWORK createEmptyNetworkWithID(UUID networkID);

    public NETWORK createNetworkByMerging(Collection<NETWORK> toMerge) {
        NETWORK network = createEmptyNetworkWithID(UUID.randomUUID());
        for (NETWORK merged : toMerge) {
            List<TRANSMITTER> members = List.copyOf(merged.getTransmitters());
            merged.deregister();
            members.forEach(network::addTransmitter);
        }
        network.register();
        return network;
    }
}
