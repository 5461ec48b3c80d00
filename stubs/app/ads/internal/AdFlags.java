// Stand-in for the ad SDK's table of feature flags (not served by any registry).
package app.ads.internal;

public final class AdFlags {
    public static final Flag storeLatestResponse = new Flag(Boolean.FALSE);

    private AdFlags() {
    }
}
