// Stand-in for Mekanism's EnergyNetwork.
package mekanism.common.content.network;

import java.util.UUID;

import mekanism.common.content.network.transmitter.UniversalCable;
import mekanism.common.lib.transmitter.DynamicBufferedNetwork;

public class EnergyNetwork extends DynamicBufferedNetwork<Object, EnergyNetwork, Long, UniversalCable> {
    public EnergyNetwork(UUID networkID) {
        super(networkID);
    }
}
