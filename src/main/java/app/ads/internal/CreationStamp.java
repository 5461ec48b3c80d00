/*
 * Pairs a payload with the wall-clock millis at construction.
 */
package app.ads.internal;

import java.util.Objects;

public final class CreationStamp {
    public final long createdAtMillis;
    public final StampPayload payload;

    public CreationStamp(StampPayload payload) {
        // Throws if the shared clock is null, yet the time comes from System.currentTimeMillis.
        Objects.requireNonNull(core.Services.instance.clock);
        this.createdAtMillis = System.currentTimeMillis();
        this.payload = payload;
    }
}
