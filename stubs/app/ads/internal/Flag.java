// Stand-in for the ad SDK's feature flag (not served by any registry).
package app.ads.internal;

public class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
