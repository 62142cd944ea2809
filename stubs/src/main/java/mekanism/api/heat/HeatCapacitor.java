// Stand-in for a Mekanism heat capacitor.
package mekanism.api.heat;

public class HeatCapacitor {
    private double temperature = 300;

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
