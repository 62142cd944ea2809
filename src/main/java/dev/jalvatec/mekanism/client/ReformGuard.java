package dev.jalvatec.mekanism.client;

import dev.jalvatec.mekanism.mixin.TransmitterAccessor;

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.IdentityHashMap;
import java.util.Map;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.acceptor.AbstractAcceptorCache;
import mekanism.common.lib.transmitter.acceptor.AcceptorInfo;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Hides network damage on the client while a cable edit is propagating, and holds back
 *  connection updates that land inside an active window until it ends. */
public final class ReformGuard {

    /**
     * The window lasts 1.5 seconds after the most recent change.
     */
    private static final long REFORM_NANOS = 1_500_000_000L;
    /**
     * One bit per Direction ordinal, so all six sides set gives 63.
     */
    public static final int ALL_SIDES = 0b111111;

    /**
     * Packed BlockPos longs of the transmitters changed during the current window.
     */
    private static final LongOpenHashSet CHANGED = new LongOpenHashSet();
    /**
     * Positions where a cable was removed, mapped to the time their stubs expire.
     * The short expiry keeps a stranded stub from staying for good.
     */
    private static final Long2LongOpenHashMap BROKEN = new Long2LongOpenHashMap();
    /**
     * A stub expires 10 seconds after its removal.
     */
    private static final long BROKEN_NANOS = 10_000_000_000L;
    /**
     * System.nanoTime deadline. Each change pushes it forward.
     */
    private static long reformUntil;

    /**
     * Identity keys give one entry per transmitter object. A later defer replaces the earlier
     * state.
     */
    private static final Map<Transmitter<?, ?, ?>, Deferred> DEFERRED = new IdentityHashMap<>();

    /** Connection state held back until the window closes. */
    public record Deferred(byte transmitters, byte acceptors, ConnectionType[] types) {}

    private ReformGuard() {}

    public static void changed(BlockEntity changed, boolean added) {
        // Only client-side transmitter tiles count. All other block entities and all server events
        // are ignored.
        if (!(changed instanceof TileEntityTransmitter) || changed.getLevel() == null || !changed.getLevel().isClientSide) {
            return;
        }
        Level level = changed.getLevel();
        BlockPos pos = changed.getBlockPos();
        // a removal only counts when the position is loaded and no longer holds this block
        if (!added && (!level.isLoaded(pos) || level.getBlockState(pos).is(changed.getBlockState().getBlock()))) {
            return;
        }
        long now = System.nanoTime();
        // Changes inside a running window accumulate. The first change after a window has ended
        // starts with an empty set and drops the expired stubs.
        if (now > reformUntil) {
            CHANGED.clear();
            BROKEN.values().removeIf(until -> until < now);
        }
        reformUntil = now + REFORM_NANOS;
        CHANGED.add(pos.asLong());
        if (added) {
            // cable returned: its stub (if any) is discharged
            BROKEN.remove(pos.asLong());
        } else {
            // cable removed: mark it broken and cut the neighbors' connections toward it right away
            BROKEN.put(pos.asLong(), now + BROKEN_NANOS);
            // Removal alone cuts neighbors right away. Additions wait for the normal connection
            // updates.
            cutNeighbors(level, pos);
        }
    }

    /** Clears the neighbors' transmitter and acceptor connections toward the removed position
     *  and re-renders them. */
    private static void cutNeighbors(Level level, BlockPos pos) {
        for (Direction side : Direction.values()) {
            BlockPos neighbor = pos.relative(side);
            if (!(level.getBlockEntity(neighbor) instanceof TileEntityTransmitter tile)) {
                continue;
            }
            Transmitter<?, ?, ?> transmitter = tile.getTransmitter();
            // This is the neighbor's side facing back to pos. For the neighbor above (side UP),
            // the side is DOWN, ordinal 0, so the bit is 1.
            int bit = 1 << side.getOpposite().ordinal();
            AbstractAcceptorCache<?, ? extends AcceptorInfo<?>> acceptorCache =
                  ((TransmitterAccessor) transmitter).jalvatec$acceptorCache();
            // Neighbors with nothing connected on that side are left alone and not re-rendered.
            if (((transmitter.currentTransmitterConnections | acceptorCache.currentAcceptorConnections) & bit) == 0) {
                continue;
            }
            transmitter.currentTransmitterConnections &= ~bit;
            acceptorCache.currentAcceptorConnections &= ~bit;
            tile.requestModelDataUpdate();
            // Old and new state are the same, so this only asks for a re-render of the neighbor.
            level.sendBlockUpdated(neighbor, tile.getBlockState(), tile.getBlockState(), 3);
        }
    }

    /** Sides of a position that face an unexpired broken position. */
    public static int brokenSides(Level level, BlockPos pos) {
        // Skips the six lookups when no stubs exist.
        if (BROKEN.isEmpty()) {
            return 0;
        }
        long now = System.nanoTime();
        int sides = 0;
        for (Direction side : Direction.values()) {
            BlockPos neighbor = pos.relative(side);
            // the stub is only valid while the position is still empty
            if (BROKEN.get(neighbor.asLong()) > now && level.getBlockState(neighbor).isAir()) {
                // Same bit layout as ALL_SIDES: bit = Direction ordinal.
                sides |= 1 << side.ordinal();
            }
        }
        return sides;
    }

    public static boolean reforming() {
        return System.nanoTime() < reformUntil;
    }

    /** All sides of a position that just changed must render open, plus any side toward a just-changed neighbor. */
    public static int openSides(BlockPos pos) {
        // A changed position itself opens all six sides.
        if (CHANGED.contains(pos.asLong())) {
            return ALL_SIDES;
        }
        int sides = 0;
        for (Direction side : Direction.values()) {
            if (CHANGED.contains(pos.relative(side).asLong())) {
                sides |= 1 << side.ordinal();
            }
        }
        return sides;
    }

    /** Store a transmitter's connection state to apply once the window closes; null drops it. */
    public static void defer(Transmitter<?, ?, ?> transmitter, Deferred values) {
        if (values == null) {
            DEFERRED.remove(transmitter);
        } else {
            DEFERRED.put(transmitter, values);
        }
    }

    /** Once the window closes, hand every held-back tile the final connection state. */
    static void tick() {
        // Nothing is applied while a window is active. The flush happens on the first tick after
        // it ends.
        if (DEFERRED.isEmpty() || reforming()) {
            return;
        }
        DEFERRED.forEach((transmitter, values) -> {
            TileEntityTransmitter tile = transmitter.getTransmitterTile();
            Level level = tile.getLevel();
            // Tiles that are removed or have no level are skipped. Their entries are still dropped
            // by the clear below.
            if (tile.isRemoved() || level == null) {
                return;
            }
            transmitter.currentTransmitterConnections = values.transmitters();
            ((TransmitterAccessor) transmitter).jalvatec$acceptorCache().currentAcceptorConnections = values.acceptors();
            ((TransmitterAccessor) transmitter).jalvatec$setConnectionTypes(values.types());
            tile.requestModelDataUpdate();
            level.sendBlockUpdated(tile.getBlockPos(), tile.getBlockState(), tile.getBlockState(), 3);
        });
        // Cleared after the loop, not during it, so the map is never changed while it is being
        // iterated.
        DEFERRED.clear();
    }

    static void clear() {
        DEFERRED.clear();
        CHANGED.clear();
        BROKEN.clear();
        // Resets every window, stub and held-back state together.
        reformUntil = 0L;
    }
}
