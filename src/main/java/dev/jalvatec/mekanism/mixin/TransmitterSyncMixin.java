/*
 * Adds server-side change tracking to Transmitter. On the server, requestsUpdate is cancelled and
 * the transmitter is queued with NetworkSync instead. Each time the reduced update tag is built,
 * the packed connection state and network UUID are saved as what clients last received.
 * syncChanged compares the current state against that snapshot. The last network id, which
 * NetworkInvalidateMixin sets before an invalidation, is kept here and read through
 * SyncedTransmitter.
 */
package dev.jalvatec.mekanism.mixin;

import dev.jalvatec.mekanism.sync.NetworkSync;
import dev.jalvatec.mekanism.sync.SyncedTransmitter;

import java.util.Objects;
import java.util.UUID;

import mekanism.common.content.network.transmitter.Transmitter;
import mekanism.common.lib.transmitter.ConnectionType;
import mekanism.common.lib.transmitter.DynamicNetwork;
import mekanism.common.lib.transmitter.acceptor.AbstractAcceptorCache;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Transmitter.class, remap = false)
abstract class TransmitterSyncMixin implements SyncedTransmitter {

    @Shadow
    private ConnectionType[] connectionTypes;

    @Shadow
    @Final
    private AbstractAcceptorCache<?, ?> acceptorCache;

    @Shadow
    public byte currentTransmitterConnections;

    @Shadow
    public abstract boolean isRemote();

    @Shadow
    public abstract DynamicNetwork<?, ?, ?> getTransmitterNetwork();

    @Unique
    @Nullable
    private UUID jalvatec$lastNetwork;

    /** On the server, route update requests through NetworkSync's queue instead. */
    @Inject(method = "requestsUpdate", at = @At("HEAD"), cancellable = true)
    private void jalvatec$coalesce(CallbackInfo ci) {
        if (!this.isRemote()) {
            // Only the server path is rerouted; clients still run the original requestsUpdate.
            NetworkSync.request((Transmitter<?, ?, ?>) (Object) this);
            ci.cancel();
        }
    }

    // ── State last sent to clients ───

    @Unique
    private boolean jalvatec$sent;
    @Unique
    private int jalvatec$sentConnections;
    @Unique
    @Nullable
    private UUID jalvatec$sentNetwork;

    /** Record the connection state and network id each time the reduced update tag is built. */
    @Inject(method = "getReducedUpdateTag", at = @At("RETURN"))
    private void jalvatec$recordSent(HolderLookup.Provider provider, CompoundTag updateTag, CallbackInfoReturnable<CompoundTag> cir) {
        if (!this.isRemote()) {
            this.jalvatec$sent = true;
            // Recording at RETURN ties the snapshot to a tag that was fully built.
            this.jalvatec$sentConnections = this.jalvatec$connections();
            this.jalvatec$sentNetwork = this.jalvatec$network();
        }
    }

    /** Packs transmitter connections, acceptor connections and connection types into one int. */
    @Unique
    private int jalvatec$connections() {
        // Every connection type takes two bits, and the first entry ends up highest. For six
        // entries with ordinals 1,0,0,0,0,2 the result is 1024 + 2 = 1026.
        int types = 0;
        for (ConnectionType type : this.connectionTypes) {
            types = (types << 2) | type.ordinal();
        }
        // Masking with 0xFF keeps a byte's sign from spreading into higher bits. Transmitter bits
        // fill 0 to 7, acceptor bits fill 8 to 15, and types start at bit 16.
        return (this.currentTransmitterConnections & 0xFF)
              | ((this.acceptorCache.currentAcceptorConnections & 0xFF) << 8)
              | (types << 16);
    }

    @Unique
    @Nullable
    private UUID jalvatec$network() {
        DynamicNetwork<?, ?, ?> network = this.getTransmitterNetwork();
        // A transmitter with no network yields a null id; Objects.equals in syncChanged handles
        // that.
        return network == null ? null : network.getUUID();
    }

    @Override
    public boolean jalvatec$syncChanged() {
        // Reports true before any tag has been built, or when the packed connections or the
        // network id differ from what was last recorded.
        return !this.jalvatec$sent
              || this.jalvatec$sentConnections != this.jalvatec$connections()
              || !Objects.equals(this.jalvatec$sentNetwork, this.jalvatec$network());
    }

    @Nullable
    @Override
    public UUID jalvatec$lastNetwork() {
        return this.jalvatec$lastNetwork;
    }

    @Override
    public void jalvatec$setLastNetwork(@Nullable UUID network) {
        this.jalvatec$lastNetwork = network;
    }
}
