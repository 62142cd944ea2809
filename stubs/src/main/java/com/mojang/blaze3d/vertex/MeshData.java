// Stand-in for Minecraft's MeshData.
package com.mojang.blaze3d.vertex;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;

public record MeshData(List<BakedQuad> quads) {
}
