// Stand-in for the AdMob SDK's background-load setting (not served by any registry).
package app.ads.internal;

public class sp {
    public static final sp d = new sp();

    private volatile boolean value;

    /** Reads false unless set, so app open ads load on the direct path by default. */
    public Object e() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
