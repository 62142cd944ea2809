/*
 * Mod-bus client registrations: one binds the preventer menu type to PreventerScreen, and the
 * other removes the block entity renderer providers for Mekanism cables and tubes so that
 * CableGlow's meshes draw their contents instead.
 */
package dev.jalvatec.mekanism.client;

import dev.jalvatec.mekanism.JalvatecMekanism;

import mekanism.client.ClientRegistrationUtil;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = JalvatecMekanism.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class MekanismClient {

    @SubscribeEvent
    static void screens(RegisterMenuScreensEvent event) {
        ClientRegistrationUtil.registerScreen(event, JalvatecMekanism.PREVENTER_MENU, PreventerScreen::new);
    }

    /**
     * Lowest priority runs this after listeners of higher priority on the same event, so providers
     * they add are already present to remove.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        CableGlow.dropRenderers();
    }
}
