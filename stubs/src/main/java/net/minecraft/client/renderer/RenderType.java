// Stand-in for Minecraft's RenderType: setting up its state binds its shader.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

public class RenderType {
    private final ShaderInstance shader;

    public RenderType(ShaderInstance shader) {
        this.shader = shader;
    }

    public void setupRenderState() {
        RenderSystem.setShader(shader);
    }

    public void clearRenderState() {
        RenderSystem.setShader(null);
    }
}
