// Stand-in for Mekanism Generators' fission reactor data.
package mekanism.generators.common.content.fission;

import mekanism.api.chemical.ChemicalTank;
import mekanism.api.heat.HeatCapacitor;

public class FissionReactorMultiblockData {
    public final HeatCapacitor heatCapacitor = new HeatCapacitor();
    public final ChemicalTank wasteTank;
    public double reactorDamage;
    private boolean formed;
    private boolean active;

    public FissionReactorMultiblockData(long wasteCapacity) {
        wasteTank = new ChemicalTank(wasteCapacity);
    }

    public boolean isFormed() { return formed; }
    public void setFormed(boolean formed) { this.formed = formed; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
}
