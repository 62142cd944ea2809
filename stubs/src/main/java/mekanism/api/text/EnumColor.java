// Stand-in for Mekanism's EnumColor.
package mekanism.api.text;

public enum EnumColor {
    /**
     * Only two of Mekanism's colors exist here.
     */
    BRIGHT_GREEN(0x55FF55), RED(0xFF5555);

    private final int rgb;

    EnumColor(int rgb) {
        this.rgb = rgb;
    }

    public int getRgb() {
        return rgb;
    }
}
