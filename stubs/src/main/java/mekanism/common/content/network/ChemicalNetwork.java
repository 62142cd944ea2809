// Stand-in for Mekanism's ChemicalNetwork.
package mekanism.common.content.network;

import java.util.UUID;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalTank;
import mekanism.common.content.network.transmitter.PressurizedTube;
import mekanism.common.lib.transmitter.DynamicBufferedNetwork;

public class ChemicalNetwork extends DynamicBufferedNetwork<Object, ChemicalNetwork, Chemical, PressurizedTube> {
    public Chemical lastChemical = MekanismAPI.EMPTY_CHEMICAL;
    /**
     * The tank capacity is fixed at Long.MAX_VALUE here, unlike Mekanism, where the network tank's
     * capacity follows the network's summed transmitter capacity.
     */
    private final ChemicalTank chemicalTank = new ChemicalTank(Long.MAX_VALUE);

    public ChemicalNetwork(UUID networkID) {
        super(networkID);
    }

    public ChemicalTank getChemicalTank() {
        return chemicalTank;
    }
}
