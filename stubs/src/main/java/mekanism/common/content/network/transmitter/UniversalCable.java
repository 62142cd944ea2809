// Stand-in for Mekanism's UniversalCable.
package mekanism.common.content.network.transmitter;

import java.util.UUID;

import mekanism.common.content.network.EnergyNetwork;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

public class UniversalCable extends BufferedTransmitter<Object, EnergyNetwork, Long, UniversalCable> {

    public UniversalCable(TileEntityTransmitter tile) {
        super(tile);
    }

    /**
     * Every cable reports a fixed 8000 here, unlike Mekanism, where a cable's capacity comes from
     * its tier.
     */
    @Override
    public long getCapacity() {
        return 8_000;
    }

    @Override
    public EnergyNetwork createEmptyNetworkWithID(UUID networkID) {
        return new EnergyNetwork(networkID);
    }
}
