// Stand-in for Mekanism's MekanismAPI.
package mekanism.api;

import mekanism.api.chemical.Chemical;

import net.minecraft.resources.ResourceLocation;

public final class MekanismAPI {
    public static final ResourceLocation EMPTY_CHEMICAL_KEY = ResourceLocation.fromNamespaceAndPath("mekanism", "empty");
    public static final Chemical EMPTY_CHEMICAL = new Chemical(EMPTY_CHEMICAL_KEY, EMPTY_CHEMICAL_KEY, 0xFFFFFF);
}
