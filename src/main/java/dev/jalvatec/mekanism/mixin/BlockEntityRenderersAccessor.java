package dev.jalvatec.mekanism.mixin;

import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockEntityRenderers.class)
public interface BlockEntityRenderersAccessor {
    /**
     * Static accessor for the registered renderer providers by block-entity type. Mixin replaces the body.
     */
    @Accessor("PROVIDERS")
    static Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> jalvatec$providers() {
        // Runs only if the accessor was not applied.
        throw new AssertionError();
    }
}
