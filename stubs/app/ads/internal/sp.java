// Stand-in for the AdMob SDK's background-load setting (not served by any registry).
package app.ads.internal;

public class sp {
    public static final sp d = new sp();

    /** Reads false, so app open ads load on the direct path. */
    public Object e() {
        return Boolean.FALSE;
    }
}
