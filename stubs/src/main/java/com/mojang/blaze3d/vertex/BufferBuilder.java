// Stand-in for Minecraft's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.jetbrains.annotations.Nullable;

public class BufferBuilder {
    private final List<BakedQuad> quads = new ArrayList<>();

    public BufferBuilder(ByteBufferBuilder buffer, VertexFormat.Mode mode, VertexFormat format) {
    }

    /**
     * Keeps only the quad; pose, colour, light and overlay are ignored, unlike Minecraft.
     */
    public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha,
          int packedLight, int packedOverlay, boolean readAlpha) {
        quads.add(quad);
    }

    @Nullable
    public MeshData build() {
        return quads.isEmpty() ? null : new MeshData(List.copyOf(quads));
    }
}
