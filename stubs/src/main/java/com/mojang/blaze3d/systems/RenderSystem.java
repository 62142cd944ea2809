// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

import net.minecraft.client.renderer.ShaderInstance;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public final class RenderSystem {
    @Nullable
    private static ShaderInstance shader;
    private static final Matrix4f MODEL_VIEW = new Matrix4f();

    @Nullable
    public static ShaderInstance getShader() {
        return shader;
    }

    public static void setShader(@Nullable ShaderInstance instance) {
        shader = instance;
    }

    /**
     * Always this one matrix, never updated by rendering as Minecraft's is.
     */
    public static Matrix4f getModelViewMatrix() {
        return MODEL_VIEW;
    }
}
