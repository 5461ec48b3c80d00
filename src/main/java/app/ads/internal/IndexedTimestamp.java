/*
 * Immutable pair of an int index and a millisecond timestamp.
 */
package app.ads.internal;

public final class IndexedTimestamp {
    public final int index;
    public final long timestampMillis;

    public IndexedTimestamp(int idx, long ts) {
        index = idx;
        timestampMillis = ts;
    }
}
