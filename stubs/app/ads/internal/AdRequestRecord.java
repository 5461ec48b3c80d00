// Stand-in for the ad SDK's record of an ad request (not served by any registry).
package app.ads.internal;

public class AdRequestRecord {
    public final String key;

    public AdRequestRecord(String key) {
        this.key = key;
    }
}
