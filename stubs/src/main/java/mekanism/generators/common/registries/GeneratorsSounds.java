// Stand-in for Mekanism Generators' GeneratorsSounds.
package mekanism.generators.common.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class GeneratorsSounds {
    public static final SoundEvent FISSION_REACTOR = new SoundEvent(ResourceLocation.fromNamespaceAndPath("mekanismgenerators", "tile.fission_reactor"));
}
