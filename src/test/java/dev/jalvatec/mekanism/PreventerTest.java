/*
 * Tests the fission reactor preventer: before each test its block is set at Host.POS in both
 * levels and the server tile is linked to a formed, active reactor. tickAt writes temperature,
 * waste and damage, runs one server tick and returns the tile's signal; assertions then read the
 * reactor's active flag, saved tags, the menu and the rendered screen.
 */
package dev.jalvatec.mekanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mekanism.generators.common.content.fission.FissionReactorMultiblockData;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Loader;

class PreventerTest {
    private PreventerTile tile;
    private final FissionReactorMultiblockData reactor = new FissionReactorMultiblockData(1000);

    @BeforeEach
    void placePreventerOnAFormedActiveReactor() throws Exception {
        Host.reset();
        for (Level level : List.of(Loader.serverLevel, Loader.clientLevel)) {
            level.setBlock(Host.POS, JalvatecMekanism.PREVENTER.getBlock().defaultBlockState());
        }
        tile = (PreventerTile) Loader.serverLevel.getBlockEntity(Host.POS);
        tile.setMultiblock(reactor);
        reactor.setFormed(true);
        reactor.setActive(true);
    }

    private PreventerTile.Signal tickAt(double kelvin, long waste, double damage) {
        reactor.heatCapacitor.setTemperature(kelvin);
        reactor.wasteTank.setStored(waste);
        reactor.reactorDamage = damage;
        Loader.serverTick();
        return tile.getSignal();
    }

    @Test
    void hotReactorIsShutDownAndRestartsOnceCooledWithAutoRestart() {
        // 1300 K shuts the reactor down; with auto-restart on, a tick at 500 K with no signal
        // starts it again.
        assertEquals(PreventerTile.Signal.TEMPERATURE, tickAt(1300, 0, 0));
        assertFalse(reactor.isActive());
        tile.toggleAutoRestart();
        assertEquals(PreventerTile.Signal.NONE, tickAt(500, 0, 0));
        assertTrue(reactor.isActive());
    }

    @Test
    void signalsFollowTheirPriority() {
        // Temperature outranks waste, which outranks damage: 1200 K gives TEMPERATURE, 1199 K
        // falls to EXCESS_WASTE at 1000 waste, 999 waste to DAMAGED at 1.0, and damage 0.99 to
        // NONE.
        assertEquals(PreventerTile.Signal.TEMPERATURE, tickAt(1200, 1000, 1.0));
        assertEquals(PreventerTile.Signal.EXCESS_WASTE, tickAt(1199, 1000, 1.0));
        assertEquals(PreventerTile.Signal.DAMAGED, tickAt(300, 999, 1.0));
        assertEquals(PreventerTile.Signal.NONE, tickAt(300, 999, 0.99));
    }

    @Test
    void manualStartIsUndoneAndAutoRestartWaitsForNoSignal() {
        tile.toggleAutoRestart();
        tickAt(300, 1000, 0);
        // Full waste keeps EXCESS_WASTE set, so a reactor started by hand stops on the next tick
        // and auto-restart leaves it off while the signal lasts.
        reactor.setActive(true);
        tickAt(300, 1000, 0);
        assertFalse(reactor.isActive());
        tickAt(300, 1000, 0);
        assertFalse(reactor.isActive());
    }

    @Test
    void unformedReactorIsNeverTouched() {
        reactor.setFormed(false);
        // Unformed, the reactor stays active at 1300 K, 1000 waste and damage 2, and with
        // auto-restart on a clean tick does not start it.
        tickAt(1300, 1000, 2);
        assertTrue(reactor.isActive());
        tile.toggleAutoRestart();
        reactor.setActive(false);
        tickAt(300, 0, 0);
        assertFalse(reactor.isActive());
    }

    @Test
    void autoRestartIsSavedAndAMissingKeyLoadsAsOff() {
        tile.toggleAutoRestart();
        CompoundTag saved = tile.saveWithoutMetadata(null);
        PreventerTile loaded = (PreventerTile) Loader.clientLevel.getBlockEntity(Host.POS);
        loaded.loadWithComponents(saved, null);
        assertTrue(loaded.isAutoRestarting());
        // A tag without the key turns the flag off rather than keeping the true just loaded.
        loaded.loadWithComponents(new CompoundTag(), null);
        assertFalse(loaded.isAutoRestarting());
    }

    @Test
    void menuButtonZeroTogglesAndTrackedValuesReachTheClient() {
        Loader.openMenu(Host.POS);
        // Only button 0 is accepted; button 1 returns false and leaves the flag alone.
        assertFalse(Loader.serverPlayer.containerMenu.clickMenuButton(Loader.serverPlayer, 1));
        assertFalse(tile.isAutoRestarting());
        assertTrue(Loader.serverPlayer.containerMenu.clickMenuButton(Loader.serverPlayer, 0));
        assertTrue(tile.isAutoRestarting());
        tickAt(1300, 0, 0);
        // The client menu's tile copy shows the server's signal and flag after one tick.
        PreventerTile client = ((PreventerContainer) Loader.clientPlayer.containerMenu).getTileEntity();
        assertEquals(PreventerTile.Signal.TEMPERATURE, client.getSignal());
        assertTrue(client.isAutoRestarting());
    }

    @Test
    void screenShowsStatusAndAutoRestartAndItsButtonTogglesTheServer() {
        tickAt(1300, 0, 0);
        Screen screen = Loader.openMenu(Host.POS);
        // A tick after opening sends the tracked signal to the screen before it renders.
        Loader.serverTick();
        GuiGraphics graphics = new GuiGraphics();
        // The mouse at (160, 25) lies on the toggle button, which the click below relies on; the
        // first string drawn is the status label.
        screen.render(graphics, 160, 25, 0);
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("Fission Reactor Preventer", 0x404040)));
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("Temperature", 0xFF5555)));
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("Off", 0xFF5555)));
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("Toggle auto-restart", 0xFFFFFF)));
        assertEquals("Status: ", graphics.drawn.get(0).text());

        assertTrue(screen.mouseClicked(160, 25, 0));
        assertTrue(tile.isAutoRestarting());
        tickAt(300, 0, 0);
        // After a clean tick the status reads None and auto-restart On, both in 0x55FF55.
        graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("None", 0x55FF55)));
        assertTrue(graphics.drawn.contains(new GuiGraphics.Text("On", 0x55FF55)));
    }
}
