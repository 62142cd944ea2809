// Stand-in for Mekanism's BufferedTransmitter.
package mekanism.common.content.network.transmitter;

import mekanism.common.lib.transmitter.DynamicBufferedNetwork;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

public abstract class BufferedTransmitter<ACCEPTOR, NETWORK extends DynamicBufferedNetwork<ACCEPTOR, NETWORK, BUFFER, TRANSMITTER>, BUFFER,
      TRANSMITTER extends BufferedTransmitter<ACCEPTOR, NETWORK, BUFFER, TRANSMITTER>> extends Transmitter<ACCEPTOR, NETWORK, TRANSMITTER> {

    protected BufferedTransmitter(TileEntityTransmitter transmitterTile) {
        super(transmitterTile);
    }

    public abstract long getCapacity();

    @SuppressWarnings("unchecked")
    public void updateClientNetwork(NETWORK network) {
        network.addTransmitter((TRANSMITTER) this);
        network.updateCapacity();
    }
}
