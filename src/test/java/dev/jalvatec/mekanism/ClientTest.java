/*
 * Checks client rendering and syncing of transmitters: tests place cables or tubes in Loader's
 * client level, give them a network whose scale comes through a PacketNetworkScale handled as on
 * the client, and render frames via Loader, reading what VertexBuffer.DRAWS records. Sync tests
 * feed a client transmitter the tag a server cable would send, sleeping WINDOW_MILLIS where a step
 * must land outside the window that holds updates back.
 */
package dev.jalvatec.mekanism;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.VertexBuffer;

import dev.jalvatec.mekanism.mixin.BlockEntityRenderersAccessor;

import java.util.List;
import java.util.UUID;

import mekanism.api.chemical.Chemical;
import mekanism.client.render.MekanismRenderer;
import mekanism.common.content.network.ChemicalNetwork;
import mekanism.common.content.network.EnergyNetwork;
import mekanism.common.content.network.transmitter.PressurizedTube;
import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.content.network.transmitter.UniversalCable;
import mekanism.common.network.to_client.transmitter.PacketNetworkScale;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import mekanism.common.tile.transmitter.TileEntityUniversalCable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Loader;

class ClientTest {
    /**
     * Long enough to step past that window; an update arriving inside it waits for a client tick
     * after the window ends.
     */
    private static final long WINDOW_MILLIS = 1_600;
    /**
     * One bit per Direction ordinal (DOWN 0, UP 1, NORTH 2, SOUTH 3, WEST 4, EAST 5), as in
     * currentTransmitterConnections; WEST | UP is 16 + 2 = 18.
     */
    private static final byte UP = 1 << 1, NORTH = 1 << 2, WEST = 1 << 4, EAST = 1 << 5;

    @BeforeEach
    void reset() throws Exception {
        Host.reset();
    }

    private static UniversalCable cable(BlockPos pos) {
        return (UniversalCable) Host.place(Loader.clientLevel, new TileEntityUniversalCable(pos, Host.CABLE.defaultBlockState())).getTransmitter();
    }

    /**
     * Registers a fresh network holding just this cable, then handles a scale packet with a null
     * context; the tests read that scale back as the draw's alpha.
     */
    private static EnergyNetwork energy(UniversalCable cable, float scale) {
        EnergyNetwork network = new EnergyNetwork(UUID.randomUUID());
        network.addTransmitter(cable);
        network.register();
        new PacketNetworkScale(network.getUUID(), scale).handle(null);
        return network;
    }

    private static VertexBuffer.Draw frame() {
        // DRAWS keeps every draw since Host.reset, so its size before the frame is the index of
        // the one this frame adds; zero or two draws fail here.
        int drawn = VertexBuffer.DRAWS.size();
        Loader.frame();
        assertEquals(drawn + 1, VertexBuffer.DRAWS.size(), "one draw per frame");
        return VertexBuffer.DRAWS.get(drawn);
    }

    /** The update a server copy with these connections would send. */
    private static CompoundTag update(byte connections) {
        TileEntityUniversalCable server = Host.place(Loader.serverLevel, new TileEntityUniversalCable(Host.POS, Host.CABLE.defaultBlockState()));
        server.getTransmitter().currentTransmitterConnections = connections;
        return server.getTransmitter().getReducedUpdateTag(null, new CompoundTag());
    }

    @Test
    void energyCableIsDrawnOncePerFrameWithItsScaleAsAlpha() {
        // Scale 0.5 gives one energy-icon quad under a white modulator with alpha 0.5; the second
        // frame shows the cable is drawn again, once.
        energy(cable(Host.POS), 0.5f);
        VertexBuffer.Draw draw = frame();
        assertEquals(1, draw.quads());
        assertSame(MekanismRenderer.energyIcon, draw.sprite());
        assertArrayEquals(new float[]{1, 1, 1, 0.5f}, draw.color());
        frame();
    }

    @Test
    void chemicalTubeIsTintedWithAnAlphaFloorAndFadesOutWhenEmptied() throws Exception {
        PressurizedTube tube = (PressurizedTube) Host.place(Loader.clientLevel,
              new TileEntityPressurizedTube(Host.POS, Host.CABLE.defaultBlockState())).getTransmitter();
        ChemicalNetwork network = new ChemicalNetwork(UUID.randomUUID());
        network.addTransmitter(tube);
        network.register();
        network.lastChemical = new Chemical(ResourceLocation.fromNamespaceAndPath("mekanism", "oxygen"),
              ResourceLocation.fromNamespaceAndPath("mekanism", "chemical/oxygen"), 0x6CE2FF);
        network.getChemicalTank().setStored(100);
        // 0.05 lies under the floor, so alpha becomes 0.2; tint 0x6CE2FF splits into red 0x6C/255
        // ≈ 0.42, green 0xE2/255 ≈ 0.89 and blue 1.
        new PacketNetworkScale(network.getUUID(), 0.05f).handle(null);
        VertexBuffer.Draw draw = frame();
        assertArrayEquals(new float[]{0x6C / 255f, 0xE2 / 255f, 1, 0.2f}, draw.color());
        assertSame(MekanismRenderer.getChemicalTexture(network.lastChemical), draw.sprite());

        new PacketNetworkScale(network.getUUID(), 1f).handle(null);
        frame();
        network.getChemicalTank().setStored(0);
        new PacketNetworkScale(network.getUUID(), 0f).handle(null);
        // 50 ms after emptying, alpha must still sit between 0.8 and 1 with the last chemical's
        // colour and sprite, so the tube fades down from 1.
        Thread.sleep(50);
        VertexBuffer.Draw fading = frame();
        assertTrue(fading.color()[3] > 0.8f && fading.color()[3] < 1, "fading, not gone");
        assertEquals(draw.color()[0], fading.color()[0]);
        assertSame(draw.sprite(), fading.sprite());
    }

    @Test
    void networkThatOnlyChangesIdKeepsItsMeshAndUnloadFreesIt() throws Exception {
        UniversalCable cable = cable(Host.POS);
        EnergyNetwork first = energy(cable, 0.25f);
        VertexBuffer mesh = frame().buffer();
        Thread.sleep(WINDOW_MILLIS);
        first.deregister();
        // The cable moves to a renamed network at scale 1; all ten frames reuse the first mesh,
        // the last drawn at alpha 1.
        EnergyNetwork renamed = energy(cable, 1f);
        VertexBuffer.Draw last = null;
        for (int i = 0; i < 10; i++) {
            last = frame();
            assertSame(mesh, last.buffer());
        }
        assertEquals(1f, last.color()[3], "drawn as the renamed network");
        assertTrue(renamed.getTransmitters().contains(cable));

        Loader.unloadClientLevel();
        assertTrue(mesh.isClosed());
        // A bare Loader.frame after unloading adds no draw, so the count stays at 1 + 10 = 11.
        Loader.frame();
        assertEquals(11, VertexBuffer.DRAWS.size());
    }

    @Test
    void cableAndTubeRenderersAreRemovedAndOthersStay() {
        // Keys become registry paths and are sorted so the test does not rely on map order; only
        // the four logistical transporter renderers remain.
        List<String> ids = BlockEntityRenderersAccessor.jalvatec$providers().keySet().stream()
              .map(type -> BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).getPath()).toList();
        assertEquals(List.of("advanced_logistical_transporter", "basic_logistical_transporter", "elite_logistical_transporter",
              "ultimate_logistical_transporter"), ids.stream().sorted().toList());
    }

    @Test
    void removalCutsNeighboursAtOnceAndUpdatesInTheWindowWaitForTheTickAfterIt() throws Exception {
        cable(Host.POS).currentTransmitterConnections = EAST;
        Transmitter<?, ?, ?> east = cable(Host.POS.relative(Direction.EAST));
        east.currentTransmitterConnections = WEST;
        Thread.sleep(WINDOW_MILLIS);
        Loader.clientLevel.removeBlock(Host.POS);
        assertEquals(0, east.currentTransmitterConnections);
        east.handleUpdateTag(update((byte) (WEST | UP)), null);
        // WEST | UP (18) arrived inside the window, so this tick leaves it pending; after the
        // window the next tick applies it with WEST stripped, leaving UP (2).
        Loader.clientTick();
        assertEquals(0, east.currentTransmitterConnections, "held back");
        Thread.sleep(WINDOW_MILLIS);
        Loader.clientTick();
        assertEquals(UP, east.currentTransmitterConnections, "applied after the window, broken side cut");
    }

    @Test
    void updatesOutsideAWindowApplyButNeverShowABrokenSideUntilUnload() throws Exception {
        cable(Host.POS).currentTransmitterConnections = EAST;
        Transmitter<?, ?, ?> east = cable(Host.POS.relative(Direction.EAST));
        Thread.sleep(WINDOW_MILLIS);
        // Outside a window the tag applies at once and handleUpdateTag returns true; WEST | NORTH
        // is 16 + 4 = 20.
        assertTrue(east.handleUpdateTag(update((byte) (WEST | NORTH)), null));
        assertEquals(WEST | NORTH, east.currentTransmitterConnections);
        Loader.clientLevel.removeBlock(Host.POS);
        Thread.sleep(WINDOW_MILLIS);
        // Even outside the window WEST stays cut after its neighbour's removal; only unloading the
        // client level lets WEST through again.
        east.handleUpdateTag(update((byte) (WEST | UP)), null);
        assertEquals(UP, east.currentTransmitterConnections);
        Loader.unloadClientLevel();
        east.handleUpdateTag(update(WEST), null);
        assertEquals(WEST, east.currentTransmitterConnections);
    }
}
