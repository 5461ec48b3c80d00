// Stand-in for the ad SDK's flag definitions (not served by any registry).
package adcore;

import android.content.Context;

public class Flags {
    /** Flag: start the SDK off the calling thread. */
    public static final Object initOnBackgroundThread = new Object();

    /** Flag setup; the stand-in keeps no stored flag values, so flags read their defaults. */
    public static void initialize(Context context) {
    }
}
