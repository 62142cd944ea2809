// Stand-in for Minecraft's VertexBuffer.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.jetbrains.annotations.Nullable;

public class VertexBuffer implements AutoCloseable {
    public record Draw(VertexBuffer buffer, int quads, @Nullable TextureAtlasSprite sprite, float[] color) {
    }

    public static final List<Draw> DRAWS = new ArrayList<>();

    private List<BakedQuad> quads = List.of();
    private boolean closed;

    public VertexBuffer(Usage usage) {
    }

    public void bind() {
    }

    public static void unbind() {
    }

    public void upload(MeshData mesh) {
        quads = mesh.quads();
    }

    public void draw() {
        if (closed) {
            throw new IllegalStateException("Drawing a closed buffer");
        }
        // Records quad count, first sprite and the shader's last uploaded colour instead of
        // drawing with OpenGL.
        DRAWS.add(new Draw(this, quads.size(), quads.isEmpty() ? null : quads.get(0).getSprite(),
              RenderSystem.getShader().COLOR_MODULATOR.uploaded()));
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
        quads = List.of();
    }

    public enum Usage {
        STATIC
    }
}
