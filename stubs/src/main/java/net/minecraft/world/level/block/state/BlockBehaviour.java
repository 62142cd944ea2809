// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        /**
         * Drops the color; Minecraft's Properties keep it.
         */
        public Properties mapColor(MapColor mapColor) {
            return this;
        }
    }
}
