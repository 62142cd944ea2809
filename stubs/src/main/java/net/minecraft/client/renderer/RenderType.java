// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

public class RenderType {
    private final ShaderInstance shader;

    public RenderType(ShaderInstance shader) {
        this.shader = shader;
    }

    /**
     * Only sets the shader; Minecraft also applies texture and blend state.
     */
    public void setupRenderState() {
        RenderSystem.setShader(shader);
    }

    public void clearRenderState() {
        RenderSystem.setShader(null);
    }
}
