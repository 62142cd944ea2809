// Stand-in for Minecraft's ShaderInstance.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class ShaderInstance {
    @Nullable
    public final Uniform COLOR_MODULATOR = new Uniform();

    public void setDefaultUniforms(VertexFormat.Mode mode, Matrix4f modelView, Matrix4f projection, Window window) {
    }

    /**
     * Empty; the game binds the shader and uploads uniforms.
     */
    public void apply() {
    }

    public void clear() {
    }
}
