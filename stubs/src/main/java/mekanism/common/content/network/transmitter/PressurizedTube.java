// Stand-in for Mekanism's PressurizedTube.
package mekanism.common.content.network.transmitter;

import java.util.UUID;

import mekanism.api.chemical.Chemical;
import mekanism.common.content.network.ChemicalNetwork;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

public class PressurizedTube extends BufferedTransmitter<Object, ChemicalNetwork, Chemical, PressurizedTube> {

    public PressurizedTube(TileEntityTransmitter tile) {
        super(tile);
    }

    /**
     * Every tube reports a fixed 4000 here, unlike Mekanism, where a tube's capacity comes from
     * its tier.
     */
    @Override
    public long getCapacity() {
        return 4_000;
    }

    @Override
    public ChemicalNetwork createEmptyNetworkWithID(UUID networkID) {
        return new ChemicalNetwork(networkID);
    }
}
