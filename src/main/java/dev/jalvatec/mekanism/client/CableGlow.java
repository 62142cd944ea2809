/*
 * Tracks client-side universal cable and pressurized tube block entities by chunk section and
 * groups each section's tiles by transmitter network. It bakes each group's contents quads into a
 * static vertex buffer and draws those buffers after block entities, with a colour and alpha set
 * per network. add and remove register tiles and open a short reformation window. Each render
 * resets caches when the atlas or origin changes, then refreshes sections every tenth frame or
 * after any change. It rebuilds up to two dirty sections, and finally draws the visible groups.
 * Connection bits are debounced and network renames are applied in place, so passing flicker does
 * not force mesh rebuilds.
 */
package dev.jalvatec.mekanism.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.jalvatec.mekanism.mixin.BlockEntityRenderersAccessor;
import dev.jalvatec.mekanism.mixin.TransmitterContentsAccessor;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import mekanism.api.MekanismAPI;
import mekanism.client.render.MekanismRenderer;
import mekanism.common.content.network.ChemicalNetwork;
import mekanism.common.content.network.EnergyNetwork;
import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.DynamicBufferedNetwork;
import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.lib.transmitter.TransmitterNetworkRegistry;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import mekanism.common.tile.transmitter.TileEntityTransmitter;
import mekanism.common.tile.transmitter.TileEntityUniversalCable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

/**
 * Draws the contents of client-side universal cables and pressurized tubes as cached meshes,
 * one per network within each chunk section.
 */
public final class CableGlow {

    /**
     * Per chunk section state: its tiles, the last network seen for each tile, one Group per
     * network, the network each tile was meshed into, a signature over positions and stable
     * connections, and packed connection history per tile.
     */
    private static final class Section {
        final int x, y, z;
        final AABB box;
        final Set<TileEntityTransmitter> tiles = new HashSet<>();
        final Map<TileEntityTransmitter, UUID> lastNetwork = new HashMap<>();
        final Map<UUID, Group> groups = new HashMap<>();
        final Map<TileEntityTransmitter, UUID> groupOf = new HashMap<>();
        /**
         * render resets this to Long.MIN_VALUE so the next refresh finds a mismatch and rebuilds.
         */
        long signature = Long.MIN_VALUE;
        final Object2LongOpenHashMap<TileEntityTransmitter> connections = new Object2LongOpenHashMap<>();
        /**
         * Set when a refresh finds the layout unchanged but the grouping can't be fixed by
         * renaming, or when render sees a group's icon change. Cleared by rebuild, and rebuilt by
         * render within its per-frame budget.
         */
        boolean dirty;

        /**
         * The key packs section coordinates, which are turned into the block coordinates of the
         * section's minimum corner. For example, section x 2 gives block x 32 and a box from 32 to
         * 48, used for frustum culling.
         */
        Section(long key) {
            x = SectionPos.sectionToBlockCoord(SectionPos.x(key));
            y = SectionPos.sectionToBlockCoord(SectionPos.y(key));
            z = SectionPos.sectionToBlockCoord(SectionPos.z(key));
            box = new AABB(x, y, z, x + 16, y + 16, z + 16);
        }

        /** Current network of the tile, or the last known one while it has none. */
        @Nullable
        private UUID network(TileEntityTransmitter tile) {
            Transmitter<?, ?, ?> transmitter = tile.getTransmitter();
            if (transmitter.hasTransmitterNetwork()) {
                UUID id = transmitter.getTransmitterNetwork().getUUID();
                // Remembers the current network so that later checks, while the tile has no
                // network, fall back to it.
                UUID was = lastNetwork.put(tile, id);
                if (was != null && !was.equals(id)) { // moved to another network: carry the look over
                    Shown old = SHOWN.get(was);
                    Shown current = SHOWN.computeIfAbsent(id, k -> new Shown());
                    // Only fills an empty look, so the new network starts from the old network's
                    // icon, colour and alpha instead of appearing from nothing.
                    if (current.look == null && old != null && old.look != null) current.look = old.look;
                }
                return id;
            }
            // Null if the tile has never been seen with a network.
            return lastNetwork.get(tile);
        }

        /**
         * Connections used for the geometry. The low 32 bits hold the stable value, the high 32 bits
         * a candidate; a change is taken once it is seen on two checks in a row, or at once for sides
         * next to a position changed in the current reformation window.
         */
        private int stableConnections(TileEntityTransmitter tile) {
            int now = connections(tile);
            // First sighting: both halves hold the live value, which is taken at once.
            if (!connections.containsKey(tile)) {
                connections.put(tile, ((long) now << 32) | (now & 0xFFFFFFFFL));
                return now;
            }
            long both = connections.getLong(tile);
            int stable = (int) both;
            int candidate = (int) (both >>> 32);
            if (now == stable) {
                // Unchanged reading: the candidate is reset, so a single different reading must
                // repeat before it lands.
                candidate = stable;
            } else if (reforming()) {
                // During a reformation window, only sides facing a changed position take the live
                // value at once. A removed neighbour is forced to NONE even if the live value
                // still reports a link, and the other sides keep their stable bits.
                Direction[] values = Direction.values();
                for (int i = 0; i < values.length; i++) {
                    long neighbour = tile.getBlockPos().relative(values[i]).asLong();
                    if (!CHANGES.containsKey(neighbour)) continue;
                    // Matches the packing in connections(): side i sits at bit 2*(5-i) for the six
                    // directions. DOWN (i=0) uses bits 10 and 11, and the last direction uses bits
                    // 0 and 1.
                    int shift = 2 * (values.length - 1 - i);
                    int live = REMOVED.contains(neighbour) ? ConnectionType.NONE.ordinal() : (now >>> shift) & 3;
                    stable = (stable & ~(3 << shift)) | (live << shift);
                }
                candidate = stable;
            } else {
                if (now == candidate) {
                    stable = now; // the same change seen twice in a row lands
                }
                // A differing reading becomes the candidate. For example, stable 0 and reading 5
                // returns 0; if the next check also reads 5, stable becomes 5.
                candidate = now;
            }
            // Candidate goes in the high word and stable in the low word. The mask keeps sign
            // extension of stable from overwriting the candidate half.
            connections.put(tile, ((long) candidate << 32) | (stable & 0xFFFFFFFFL));
            return stable;
        }

        /**
         * Packs the six sides in Direction.values() order, two bits each from the ConnectionType
         * ordinal, with the first side highest, into a 12-bit value. Decoders read each side back
         * with & 3.
         */
        private static int connections(TileEntityTransmitter tile) {
            int connections = 0;
            for (Direction side : Direction.values()) {
                connections = (connections << 2) | tile.getTransmitter().getConnectionType(side).ordinal();
            }
            return connections;
        }

        void refresh() {
            // Tile count plus, for each tile, the position times a constant XORed with its stable
            // connections. The sum does not depend on HashSet iteration order. Calling
            // stableConnections here also advances each tile's debounce state on every check.
            long sig = tiles.size();
            for (TileEntityTransmitter tile : tiles) {
                sig += tile.getBlockPos().asLong() * 0x9E3779B97F4A7C15L ^ stableConnections(tile);
            }
            // A layout change rebuilds at once, outside the per-frame budget.
            if (sig != signature) {
                signature = sig;
                rebuild();
            } else if (!dirty && !reforming() && !regroup()) {
                dirty = true; // not a pure rename: rebuild within the per-frame budget
            }
        }

        /**
         * Applies a network change that is a one-to-one rename of existing groups by renaming
         * their meshes instead of rebuilding them. Returns false when a rebuild is needed.
         */
        private boolean regroup() {
            // Maps each tile's meshed group to its current network, failing when a tile gains or
            // loses a network or when one old group maps to two networks.
            Map<UUID, UUID> rename = new HashMap<>(); // old -> new
            for (TileEntityTransmitter tile : tiles) {
                UUID now = network(tile);
                UUID was = groupOf.get(tile);
                if (now == null || was == null) {
                    // Passes when both are null; one null and one not means a rebuild.
                    if (now != was) return false;
                } else {
                    UUID mapped = rename.putIfAbsent(was, now);
                    if (mapped != null && !mapped.equals(now)) return false; // split
                }
            }
            // Verify the mapping is a bijection (no two old groups into one new group).
            if (new HashSet<>(rename.values()).size() != rename.size()) return false;
            boolean changed = false;
            for (Map.Entry<UUID, UUID> entry : rename.entrySet()) {
                changed |= !entry.getKey().equals(entry.getValue());
            }
            // Maps are only rewritten when some id actually differs. Groups with no mapped tile
            // keep their key through getOrDefault.
            if (changed) {
                Map<UUID, Group> renamed = new HashMap<>();
                groups.forEach((uuid, group) -> renamed.put(rename.getOrDefault(uuid, uuid), group));
                groups.clear();
                groups.putAll(renamed);
                groupOf.replaceAll((tile, uuid) -> rename.getOrDefault(uuid, uuid));
            }
            return true;
        }

        /**
         * Frees every buffer and regroups tiles by network. Tiles with no network or level get no
         * group. Then one mesh is built per network in coordinates relative to origin, which
         * render sets before any refresh or rebuild runs.
         */
        void rebuild() {
            dirty = false;
            close();
            Map<UUID, List<TileEntityTransmitter>> byNetwork = new HashMap<>();
            for (TileEntityTransmitter tile : tiles) {
                UUID network = network(tile);
                if (network != null && tile.getLevel() != null) {
                    byNetwork.computeIfAbsent(network, k -> new ArrayList<>()).add(tile);
                    groupOf.put(tile, network);
                }
            }
            PoseStack pose = new PoseStack();
            for (Map.Entry<UUID, List<TileEntityTransmitter>> entry : byNetwork.entrySet()) {
                Group group = new Group();
                groups.put(entry.getKey(), group);
                // With no look or no icon, the group stays without a buffer. render then marks the
                // section dirty once a look with an icon appears, because the icons differ.
                Look look = look(entry.getKey());
                group.icon = look == null ? null : look.icon();
                if (group.icon == null) {
                    continue;
                }
                // Starts small; the byte buffer grows as needed.
                try (ByteBufferBuilder bytes = new ByteBufferBuilder(4096)) {
                    BufferBuilder builder = new BufferBuilder(bytes, VertexFormat.Mode.QUADS, DefaultVertexFormat.NEW_ENTITY);
                    for (TileEntityTransmitter tile : entry.getValue()) {
                        BlockPos pos = tile.getBlockPos();
                        pose.pushPose();
                        // The +0.5 centres the quads on the block. Offsets from origin stay small,
                        // which keeps float precision.
                        pose.translate(pos.getX() - origin.getX() + 0.5, pos.getY() - origin.getY() + 0.5,
                              pos.getZ() - origin.getZ() + 0.5);
                        // Uses the debounced low half, and falls back to live connections for a
                        // tile that stableConnections has not seen yet.
                        int stable = connections.containsKey(tile)
                              ? (int) connections.getLong(tile) : connections(tile);
                        for (BakedQuad quad : quads(stable, group.icon, tile)) {
                            // Vertices are white and full bright; colour and alpha come from the
                            // shader's colour modulator at draw time, so fades and tint changes
                            // need no rebuild.
                            builder.putBulkData(pose.last(), quad, 1.0f, 1.0f, 1.0f, 1.0f,
                                  LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, false);
                        }
                        pose.popPose();
                    }
                    MeshData mesh = builder.build();
                    // A null mesh means no vertices, and the group is kept without a buffer.
                    if (mesh != null) {
                        group.buffer = new VertexBuffer(VertexBuffer.Usage.STATIC);
                        group.buffer.bind();
                        group.buffer.upload(mesh);
                        VertexBuffer.unbind();
                    }
                }
            }
        }

        /** Contents quads for one connection layout, cached per sprite and layout. */
        private static List<BakedQuad> quads(int connections, TextureAtlasSprite icon, TileEntityTransmitter tile) {
            // Cached by sprite identity, then by 12-bit layout. Each entry passes six strings,
            // side name plus connection type name, to the accessor. render clears the cache when
            // the energy icon changes.
            return QUADS.computeIfAbsent(icon, k -> new Int2ObjectOpenHashMap<>())
                  .computeIfAbsent(connections, k -> {
                      List<String> visible = new ArrayList<>(6);
                      Direction[] sides = Direction.values();
                      for (int i = 0; i < sides.length; i++) {
                          ConnectionType type = ConnectionType.values()[(connections >>> (2 * (sides.length - 1 - i))) & 3];
                          visible.add(sides[i].getSerializedName() + type.name());
                      }
                      return TransmitterContentsAccessor.jalvatec$getBakedQuads(visible, icon, tile.getLevel());
                  });
        }

        /**
         * Releases GPU buffers and group bookkeeping only. Tiles, network history, connection
         * history and signature remain, so the section can rebuild.
         */
        void close() {
            for (Group group : groups.values()) {
                if (group.buffer != null) group.buffer.close();
            }
            groups.clear();
            groupOf.clear();
        }
    }

    /** One meshed glow element (one network) of a section. */
    private static final class Group {
        /**
         * Null when the group had no icon or its mesh was empty.
         */
        @Nullable VertexBuffer buffer;
        @Nullable TextureAtlasSprite icon;
    }

    /**
     * Keyed by SectionPos.asLong of the tiles' positions.
     */
    private static final Long2ObjectOpenHashMap<Section> SECTIONS = new Long2ObjectOpenHashMap<>();
    /**
     * Last scale reported through scaled(), used when a network's own currentScale is not
     * positive.
     */
    private static final Map<UUID, Float> SCALES = new HashMap<>();

    /** Last shown look per network, computed at most once per frame. */
    private static final class Shown {
        @Nullable Look look;
        int frame = -1;
    }
    private static final Map<UUID, Shown> SHOWN = new HashMap<>();

    private static final float FADE_PER_SECOND = 1.5f; // ~0.67 s from full to gone
    private static long lastFrameNanos;
    /**
     * Seconds since the previous render, 0 on the first frame, capped at 0.1 so a stall does not
     * drop alpha in one step.
     */
    private static float frameSeconds;

    /**
     * Caps only rebuilds of dirty sections; refresh still rebuilds at once on a signature change.
     */
    private static final int REBUILDS_PER_FRAME = 2;
    @Nullable
    private static BlockPos origin;
    private static final int ORIGIN_RANGE = 4096;
    /**
     * Identity map: sprites are matched as objects, not by equality.
     */
    private static final Map<TextureAtlasSprite, Int2ObjectOpenHashMap<List<BakedQuad>>> QUADS = new IdentityHashMap<>();
    /**
     * Last energy icon seen, compared by reference to detect an atlas reload.
     */
    private static TextureAtlasSprite atlasMarker;
    private static int frame;
    /**
     * Requests a refresh of all sections on the next render regardless of the ten-frame cadence.
     */
    private static boolean forceCheck;
    /**
     * 1.5 seconds; each change pushes the end of the window this far past its own time.
     */
    private static final long REFORM_NANOS = 1_500_000_000L;
    /**
     * Position to window end at the time of its change. Only the keys are read.
     */
    private static final Long2LongOpenHashMap CHANGES = new Long2LongOpenHashMap();
    private static long reformUntil;
    /**
     * Positions whose latest change in the current window was a removal.
     */
    private static final LongOpenHashSet REMOVED = new LongOpenHashSet();

    /**
     * Frees every section's buffers and forgets sections, origin, scales and shown looks, so the
     * next world starts with no state.
     */
    static void clear() {
        SECTIONS.values().forEach(Section::close);
        SECTIONS.clear();
        origin = null;
        SCALES.clear();
        SHOWN.clear();
    }

    private static boolean handled(BlockEntity be) {
        return (be instanceof TileEntityUniversalCable || be instanceof TileEntityPressurizedTube)
              && be.getLevel() != null && be.getLevel().isClientSide;
    }

    public static void add(BlockEntity be) {
        if (handled(be)) {
            // Sections are created on first use. The change opens or extends a reformation window,
            // and forceCheck makes the next render refresh.
            SECTIONS.computeIfAbsent(SectionPos.asLong(be.getBlockPos()), Section::new)
                  .tiles.add((TileEntityTransmitter) be);
            changed(be.getBlockPos(), false);
            forceCheck = true;
        }
    }

    public static void remove(BlockEntity be) {
        if (handled(be)) {
            long key = SectionPos.asLong(be.getBlockPos());
            Section section = SECTIONS.get(key);
            TileEntityTransmitter tile = (TileEntityTransmitter) be;
            // Acts only if the tile was tracked. Its per-tile history is dropped so a later tile
            // at the same place starts fresh.
            if (section != null && section.tiles.remove(tile)) {
                section.lastNetwork.remove(tile);
                section.groupOf.remove(tile);
                section.connections.removeLong(tile);
                changed(be.getBlockPos(), true);
                forceCheck = true;
                // An emptied section frees its buffers and is dropped.
                if (section.tiles.isEmpty()) {
                    section.close();
                    SECTIONS.remove(key);
                }
            }
        }
    }

    private static void changed(BlockPos pos, boolean removed) {
        long now = System.nanoTime();
        // Example: changes at 0 s and 1 s keep one window open until 2.5 s, while a change at 3 s
        // clears the old positions and starts a new window.
        if (now > reformUntil) {
            CHANGES.clear(); // first change of a burst starts a fresh window...
            REMOVED.clear();
        }
        reformUntil = now + REFORM_NANOS;
        CHANGES.put(pos.asLong(), reformUntil);
        if (removed) {
            REMOVED.add(pos.asLong());
        } else {
            REMOVED.remove(pos.asLong());
        }
    }

    private static boolean reforming() { return System.nanoTime() < reformUntil; }

    /** This position or one of its six neighbours changed in the current reformation window. */
    private static boolean nearChange(BlockPos pos) {
        if (CHANGES.containsKey(pos.asLong())) return true;
        for (Direction side : Direction.values()) {
            if (CHANGES.containsKey(pos.relative(side).asLong())) return true;
        }
        return false;
    }

    public static void scaled(UUID network, float scale) {
        // Read by scale() when the network itself reports no positive scale.
        SCALES.put(network, scale);
    }

    /** Rebuild dirty sections (capped per frame), then draw the visible ones. */
    static void render(RenderLevelStageEvent event) {
        // Works only at the stage after block entities, and only when some section exists.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_BLOCK_ENTITIES || SECTIONS.isEmpty()) return;

        // Energy icon changed (atlas reloaded): drop the cached quads and rebuild every section.
        if (atlasMarker != MekanismRenderer.energyIcon) {
            atlasMarker = MekanismRenderer.energyIcon;
            QUADS.clear();
            // The signature reset makes each refresh rebuild with fresh quads. forceCheck makes
            // that refresh happen this frame.
            SECTIONS.values().forEach(section -> section.signature = Long.MIN_VALUE);
            forceCheck = true;
        }

        long now = System.nanoTime();
        frameSeconds = lastFrameNanos == 0 ? 0 : Math.min(0.1f, (now - lastFrameNanos) / 1e9f);
        lastFrameNanos = now;
        // Advancing the frame ends look()'s per-frame cache.
        frame++;

        Vec3 camera = event.getCamera().getPosition();
        // Keep mesh-relative coordinates small in very large worlds.
        if (origin == null || Math.abs(camera.x - origin.getX()) > ORIGIN_RANGE
              || Math.abs(camera.y - origin.getY()) > ORIGIN_RANGE
              || Math.abs(camera.z - origin.getZ()) > ORIGIN_RANGE) {
            origin = BlockPos.containing(camera);
            // Existing meshes were baked relative to the old origin, so they are freed and every
            // section is forced to rebuild.
            SECTIONS.values().forEach(section -> { section.close(); section.signature = Long.MIN_VALUE; });
            forceCheck = true;
        }

        // Refresh every section every 10 frames, or this frame after any tile change;
        // rebuilds are capped per frame.
        boolean check = forceCheck || frame % 10 == 0;
        forceCheck = false;
        int budget = REBUILDS_PER_FRAME;
        // refresh runs on all sections before dirty flags are consumed, so a section marked dirty
        // in this pass can be rebuilt in the same frame if budget remains.
        for (Section section : SECTIONS.values()) {
            if (check) section.refresh();
            if (section.dirty && budget > 0) {
                budget--;
                section.rebuild();
            }
        }

        // Draws with the translucent culled block sheet's render state and whatever shader it sets
        // up.
        RenderType type = Sheets.translucentCullBlockSheet();
        type.setupRenderState();
        ShaderInstance shader = RenderSystem.getShader();
        if (shader != null) {
            // Shifts the view by origin minus camera so origin-relative meshes land in camera
            // space. For example, origin x 1000 and camera x 1000.5 give a shift of -0.5.
            Matrix4f modelView = new Matrix4f(RenderSystem.getModelViewMatrix())
                  .translate((float) (origin.getX() - camera.x), (float) (origin.getY() - camera.y),
                        (float) (origin.getZ() - camera.z));
            shader.setDefaultUniforms(VertexFormat.Mode.QUADS, modelView, event.getProjectionMatrix(),
                  Minecraft.getInstance().getWindow());
            shader.apply();
            for (Section section : SECTIONS.values()) {
                if (section.groups.isEmpty() || !event.getFrustum().isVisible(section.box)) continue;
                for (Map.Entry<UUID, Group> entry : section.groups.entrySet()) {
                    Group group = entry.getValue();
                    Look look = look(entry.getKey());
                    // On a missing look or a different icon the group is not drawn. It is marked
                    // for rebuild only when a look exists.
                    if (look == null || look.icon() != group.icon) {
                        section.dirty |= look != null; // icon changed: rebuild
                        continue;
                    }
                    // Fully faded groups are skipped.
                    if (group.buffer != null && !(look.alpha() <= 0)) {
                        if (shader.COLOR_MODULATOR != null) {
                            // Tint and alpha are set per group through the modulator, since the
                            // baked vertices are white.
                            shader.COLOR_MODULATOR.set(
                                  MekanismRenderer.getRed(look.rgb()),
                                  MekanismRenderer.getGreen(look.rgb()),
                                  MekanismRenderer.getBlue(look.rgb()),
                                  look.alpha());
                            shader.COLOR_MODULATOR.upload();
                        }
                        group.buffer.bind();
                        group.buffer.draw();
                    }
                }
            }
            // Restores shader, buffer binding and render state after drawing.
            shader.clear();
        }
        VertexBuffer.unbind();
        type.clearRenderState();
    }

    // --- look resolution -----------------------------------------------------

    private record Look(@Nullable TextureAtlasSprite icon, int rgb, float alpha) {
    }

    /** The network's own scale when positive, else the last one reported for the network. */
    @Nullable
    private static Float scale(UUID id, @Nullable DynamicBufferedNetwork<?, ?, ?, ?> network) {
        // Prefers the network's live scale; otherwise the value reported through scaled(), or null
        // when none was ever reported.
        if (network != null && network.currentScale > 0) return network.currentScale;
        return SCALES.get(id);
    }

    /**
     * Look shown for {@code id} this frame: rises to the target at once but fades down by at most
     * FADE_PER_SECOND per second, keeping the last icon and colour while the target has none.
     */
    @Nullable
    private static Look look(UUID id) {
        // Computed at most once per frame per network; later calls in the same frame return the
        // cached look.
        Shown shown = SHOWN.computeIfAbsent(id, k -> new Shown());
        if (shown.frame == frame) return shown.look;
        shown.frame = frame;
        Look target = target(id);
        // With no target, such as an unknown network or no scale yet, the previous look is kept as
        // is, without fading.
        if (target == null) return shown.look;
        float alpha = target.alpha();
        if (shown.look != null && alpha < shown.look.alpha()) {
            // Alpha rises at once but falls by at most 1.5 per second. For example, shown 1.0,
            // target 0 and a 0.05 s frame give 1.0 - 0.075 = 0.925.
            alpha = Math.max(alpha, shown.look.alpha() - FADE_PER_SECOND * frameSeconds);
        }
        TextureAtlasSprite icon = target.icon() != null ? target.icon()
              : (shown.look != null ? shown.look.icon() : null);
        // A zero-alpha target keeps the previous tint, so fading contents keep their colour.
        int rgb = target.alpha() > 0 || shown.look == null ? target.rgb() : shown.look.rgb();
        shown.look = new Look(icon, rgb, alpha);
        return shown.look;
    }

    @Nullable
    private static Look target(UUID id) {
        // Energy shows the energy icon in white with alpha min(1, scale). Chemicals use the
        // chemical's texture and tint with alpha clamped to [0.2, 1], so scale 0.05 gives 0.2.
        // Other networks have no target.
        DynamicNetwork<?, ?, ?> network = TransmitterNetworkRegistry.getClientNetwork(id);
        if (network instanceof EnergyNetwork energy) {
            Float scale = scale(id, energy);
            if (scale == null) return null;
            float alpha = Math.min(1.0f, scale);
            return new Look(MekanismRenderer.energyIcon, 0xFFFFFF, alpha);
        }
        if (network instanceof ChemicalNetwork chemical) {
            Float scale = scale(id, chemical);
            if (scale == null) return null;
            boolean empty = chemical.lastChemical.is(MekanismAPI.EMPTY_CHEMICAL_KEY)
                  || chemical.getChemicalTank().isEmpty() || scale <= 0;
            // An empty chemical network yields no icon and zero alpha, letting look() fade the old
            // one out.
            if (empty) return new Look(null, 0, 0f);
            return new Look(MekanismRenderer.getChemicalTexture(chemical.lastChemical),
                  MekanismRenderer.getTint(chemical.lastChemical), Math.max(0.2f, Math.min(1.0f, scale)));
        }
        return null;
    }

    /**
     * Removes the registered block-entity renderer providers for Mekanism universal cables and
     * pressurized tubes, whose contents are drawn here instead.
     */
    static void dropRenderers() {
        // Edits the provider map through the accessor, matching block entity types by registry
        // name: Mekanism namespace, path ending in either suffix.
        BlockEntityRenderersAccessor.jalvatec$providers().keySet().removeIf(type -> {
            ResourceLocation id = BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
            return id != null && "mekanism".equals(id.getNamespace())
                  && (id.getPath().endsWith("_universal_cable") || id.getPath().endsWith("_pressurized_tube"));
        });
    }
}
