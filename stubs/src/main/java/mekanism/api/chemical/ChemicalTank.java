// Stand-in for a Mekanism chemical tank.
package mekanism.api.chemical;

public class ChemicalTank {
    private final long capacity;
    private long stored;

    public ChemicalTank(long capacity) {
        this.capacity = capacity;
    }

    public void setStored(long stored) {
        this.stored = stored;
    }

    /**
     * May go negative when stored exceeds capacity; Mekanism's tanks clamp this at zero.
     */
    public long getNeeded() {
        return capacity - stored;
    }

    public boolean isEmpty() {
        return stored == 0;
    }
}
