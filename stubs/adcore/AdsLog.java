// Stand-in for the ad SDK's logger (not served by any registry).
package adcore;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
