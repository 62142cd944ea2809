// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(0x999999);

    public final int col;

    private MapColor(int col) {
        this.col = col;
    }
}
