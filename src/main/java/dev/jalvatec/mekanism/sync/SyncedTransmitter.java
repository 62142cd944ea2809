package dev.jalvatec.mekanism.sync;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/// Tracks which network a transmitter last belonged to, so a re-created
/// network can be handed its predecessor's UUID (see {@link NetworkSync}).
public interface SyncedTransmitter {

    /**
     * Null when no network has been recorded for this transmitter.
     */
    @Nullable
    UUID jalvatec$lastNetwork();

    void jalvatec$setLastNetwork(@Nullable UUID id);

    /// True when the transmitter's state differs from what was last synced.
    boolean jalvatec$syncChanged();
}
