// Stand-in for Mekanism's DynamicBufferedNetwork.
package mekanism.common.lib.transmitter;

import java.util.UUID;

import mekanism.common.content.network.transmitter.BufferedTransmitter;

public abstract class DynamicBufferedNetwork<ACCEPTOR, NETWORK extends DynamicBufferedNetwork<ACCEPTOR, NETWORK, BUFFER, TRANSMITTER>, BUFFER,
      TRANSMITTER extends BufferedTransmitter<ACCEPTOR, NETWORK, BUFFER, TRANSMITTER>> extends DynamicNetwork<ACCEPTOR, NETWORK, TRANSMITTER> {

    public float currentScale;
    protected long capacity;

    protected DynamicBufferedNetwork(UUID networkID) {
        super(networkID);
    }

    public long getCapacity() {
        return capacity;
    }

    public void updateCapacity() {
        capacity = 0;
        for (TRANSMITTER transmitter : transmitters) {
            capacity += transmitter.getCapacity();
        }
    }

    protected void updateCapacity(TRANSMITTER transmitter) {
        capacity += transmitter.getCapacity();
    }
}
