// Stand-in for Mekanism's MekanismRenderer.
package mekanism.client.render;

import java.util.HashMap;
import java.util.Map;

import mekanism.api.chemical.Chemical;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public final class MekanismRenderer {
    private static final Map<ResourceLocation, TextureAtlasSprite> ATLAS = new HashMap<>();

    public static TextureAtlasSprite energyIcon = new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath("mekanism", "liquid/energy"));

    /**
     * Each distinct icon gets a new sprite on first request, cached in ATLAS, unlike Mekanism,
     * which looks the sprite up in the block texture atlas.
     */
    public static TextureAtlasSprite getChemicalTexture(Chemical chemical) {
        return ATLAS.computeIfAbsent(chemical.icon(), TextureAtlasSprite::new);
    }

    public static int getTint(Chemical chemical) {
        return chemical.tint();
    }

    public static float getRed(int color) { return (color >> 16 & 0xFF) / 255f; }
    public static float getGreen(int color) { return (color >> 8 & 0xFF) / 255f; }
    public static float getBlue(int color) { return (color & 0xFF) / 255f; }
}
