// Stand-in for the AdMob SDK's internal logger (not served by any registry).
package app.ads.internal;

import android.util.Log;

public class c50 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
