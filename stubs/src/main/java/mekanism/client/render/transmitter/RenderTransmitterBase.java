// Stand-in for Mekanism's RenderTransmitterBase.
package mekanism.client.render.transmitter;

import java.util.ArrayList;
import java.util.List;

import mekanism.common.lib.transmitter.ConnectionType;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.level.Level;

public abstract class RenderTransmitterBase {

    /**
     * This stub returns placeholder quads, one plus one per visible part whose name does not end
     * in NONE, and never reads world, unlike Mekanism, which builds the quads from the transmitter
     * model.
     */
    protected static List<BakedQuad> getBakedQuads(List<String> visible, TextureAtlasSprite icon, Level world) {
        List<BakedQuad> quads = new ArrayList<>();
        quads.add(new BakedQuad(icon));
        for (String part : visible) {
            if (!part.endsWith(ConnectionType.NONE.name())) {
                quads.add(new BakedQuad(icon));
            }
        }
        return quads;
    }
}
