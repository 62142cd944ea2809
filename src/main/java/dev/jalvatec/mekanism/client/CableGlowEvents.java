/*
 * Routes game-bus client events into the cable glow code. Every level render stage is passed to
 * CableGlow.render, which itself acts only after block entities. The end of each client tick calls
 * ReformGuard.tick. A client level unload clears both CableGlow and ReformGuard.
 */
package dev.jalvatec.mekanism.client;

import dev.jalvatec.mekanism.JalvatecMekanism;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

@EventBusSubscriber(modid = JalvatecMekanism.MODID, value = Dist.CLIENT)
public final class CableGlowEvents {

    private CableGlowEvents() {
    }

    @SubscribeEvent
    static void render(RenderLevelStageEvent event) {
        CableGlow.render(event);
    }

    @SubscribeEvent
    static void tick(ClientTickEvent.Post event) {
        ReformGuard.tick();
    }

    @SubscribeEvent
    static void unload(LevelEvent.Unload event) {
        // Unload also fires for server levels, which are ignored here.
        if (event.getLevel().isClientSide()) {
            CableGlow.clear();
            ReformGuard.clear();
        }
    }
}
