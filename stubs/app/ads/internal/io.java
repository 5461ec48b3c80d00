// Stand-in for the AdMob SDK's flag definitions (not served by any registry).
package app.ads.internal;

import android.content.Context;

public class io {
    /** Flag: load app open ads on the background executor. */
    public static final Object I7 = new Object();

    /** Flag setup; the stand-in keeps no stored flag values, so flags read their defaults. */
    public static void c(Context context) {
    }
}
