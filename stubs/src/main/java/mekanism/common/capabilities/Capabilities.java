// Stand-in for Mekanism's Capabilities.
package mekanism.common.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.BlockCapability;

public final class Capabilities {
    /**
     * Typed as Object here, where Mekanism gives this capability its own configurable interface
     * type.
     */
    public static final BlockCapability<Object, Direction> CONFIGURABLE = new BlockCapability<>(ResourceLocation.fromNamespaceAndPath("mekanism", "configurable"));
}
