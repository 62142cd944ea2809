// Stand-in for Minecraft's Sheets.
package net.minecraft.client.renderer;

public final class Sheets {
    private static final RenderType TRANSLUCENT_CULL_BLOCK = new RenderType(new ShaderInstance());

    public static RenderType translucentCullBlockSheet() {
        return TRANSLUCENT_CULL_BLOCK;
    }
}
