/*
 * Wraps Transmitter.handleUpdateTag on the client so that sides closed by an ongoing reform, or
 * broken around this cable, keep their earlier state. The HEAD hook snapshots the transmitter
 * bits, the acceptor bits and the connection types into the unique fields. The RETURN hook merges
 * that snapshot with the state the update just applied, taking new values only on open sides and
 * clearing broken sides in both. The full applied state is passed to ReformGuard.defer whenever
 * the merge withheld part of it.
 */
package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.client.ReformGuard;

import java.util.Arrays;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.acceptor.AbstractAcceptorCache;
import mekanism.common.tile.transmitter.TileEntityTransmitter;

import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/// Merges partially-stale side bits of an incoming transmitter update tag into
/// local state while a reform is in progress for the relevant cable.
///
/// Only client-side packets received during reform windows or when their
/// connections point into a briefly-broken side are merged on a per-side basis.
@Mixin(value = Transmitter.class, remap = false)
abstract class TransmitterUpdateTagMixin {

    @Shadow
    private ConnectionType[] connectionTypes;
    @Shadow
    @Final
    private AbstractAcceptorCache<?, ?> acceptorCache;
    @Shadow
    public byte currentTransmitterConnections;

    @Shadow
    public abstract TileEntityTransmitter getTransmitterTile();

    /**
     * Pre-update snapshot: written at HEAD and read at RETURN of the same handleUpdateTag call.
     */
    @Unique
    private byte jalvatec$transmitters;
    @Unique
    private byte jalvatec$acceptors;
    @Unique
    private ConnectionType[] jalvatec$types;

    @Inject(method = "handleUpdateTag", at = @At("HEAD"))
    private void jalvatec$remember(CompoundTag tag, HolderLookup.Provider provider, CallbackInfoReturnable<Boolean> cir) {
        jalvatec$transmitters = this.currentTransmitterConnections;
        jalvatec$acceptors = this.acceptorCache.currentAcceptorConnections;
        // Copied so the snapshot does not share an array with the live connectionTypes field.
        jalvatec$types = this.connectionTypes.clone();
    }

    @Inject(method = "handleUpdateTag", at = @At("RETURN"), cancellable = true)
    private void jalvatec$guard(CompoundTag tag, HolderLookup.Provider provider, CallbackInfoReturnable<Boolean> cir) {
        TileEntityTransmitter tile = this.getTransmitterTile();
        Level level = tile.getLevel();
        // Server-side copies and tiles with no level keep the update exactly as applied.
        if (level == null || !level.isClientSide) {
            return;
        }

        boolean reforming = ReformGuard.reforming();
        int broken = ReformGuard.brokenSides(level, tile.getBlockPos());
        if (!reforming && broken == 0) {
            return;
        }

        // Sides whose incoming bits are accepted. E.g. not reforming with DOWN broken (0b000001)
        // gives open = 0b111110.
        int open = (reforming ? ReformGuard.openSides(tile.getBlockPos()) : ReformGuard.ALL_SIDES) & ~broken;

        // Bits the incoming tag just applied, with broken sides forced off.
        byte newTransmitters = (byte) (this.currentTransmitterConnections & ~broken);
        byte newAcceptors = (byte) (this.acceptorCache.currentAcceptorConnections & ~broken);
        ConnectionType[] newTypes = this.connectionTypes.clone();

        // The merge starts from the snapshot with broken sides cleared, so sides that are neither
        // open nor broken keep their old bits.
        int transmitters = this.jalvatec$transmitters & ~broken;
        int acceptors = this.jalvatec$acceptors & ~broken;
        ConnectionType[] types = this.jalvatec$types.clone();
        for (Direction side : Direction.values()) {
            int bit = 1 << side.ordinal();
            if ((open & bit) != 0) {
                // Example with open = 0b111110, snapshot 0b000011 and new 0b000100: the snapshot
                // minus DOWN gives 0b000010, and copying the open bits of new gives 0b000100.
                transmitters = (transmitters & ~bit) | (newTransmitters & bit);
                acceptors = (acceptors & ~bit) | (newAcceptors & bit);
                types[side.ordinal()] = newTypes[side.ordinal()];
            }
        }

        // When the merge equals the applied update, nothing was withheld and null is passed;
        // otherwise the full incoming state goes to ReformGuard.defer.
        if ((byte) transmitters == newTransmitters && (byte) acceptors == newAcceptors
                && Arrays.equals(types, newTypes)) {
            ReformGuard.defer((Transmitter<?, ?, ?>) (Object) this, null);
        } else {
            ReformGuard.defer((Transmitter<?, ?, ?>) (Object) this,
                    new ReformGuard.Deferred(newTransmitters, newAcceptors, newTypes));
        }

        // Replaces what handleUpdateTag wrote with the merged state.
        this.currentTransmitterConnections = (byte) transmitters;
        this.acceptorCache.currentAcceptorConnections = (byte) acceptors;
        this.connectionTypes = types;
        // The change result is measured against the snapshot, so an update whose differences were
        // all withheld returns false.
        cir.setReturnValue((byte) transmitters != this.jalvatec$transmitters
                || (byte) acceptors != this.jalvatec$acceptors
                || !Arrays.equals(types, this.jalvatec$types));
    }
}
