// Stand-in for Mekanism's Chemical.
package mekanism.api.chemical;

import net.minecraft.resources.ResourceLocation;

public record Chemical(ResourceLocation id, ResourceLocation icon, int tint) {

    public boolean is(ResourceLocation key) {
        return id.equals(key);
    }
}
