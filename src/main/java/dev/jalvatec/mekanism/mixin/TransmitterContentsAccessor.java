/*
 * Interface that lets client code outside the renderer call RenderTransmitterBase's static
 * getBakedQuads with visible side names, a sprite and a level.
 */
package dev.jalvatec.mekanism.mixin;

import java.util.List;

import mekanism.client.render.transmitter.RenderTransmitterBase;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Exposes RenderTransmitterBase's static getBakedQuads. */
@Mixin(value = RenderTransmitterBase.class, remap = false)
public interface TransmitterContentsAccessor {

    @Invoker("getBakedQuads")
    static List<BakedQuad> jalvatec$getBakedQuads(List<String> visibleSides,
            TextureAtlasSprite sprite, Level world) {
        // The throw only gives the static method a body; Mixin swaps in the real call.
        throw new AssertionError();
    }
}
