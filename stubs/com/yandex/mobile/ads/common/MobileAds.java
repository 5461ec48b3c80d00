// Stand-in for the Yandex Mobile Ads SDK's entry point (not served by any registry).
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {

    /** The context passed to initialize, null until then. */
    public static Context context;

    private MobileAds() {
    }

    /**
     * Sets nothing up; posts completion to main thread.
     */
    public static void initialize(Context context, InitializationListener listener) {
        MobileAds.context = context;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }
}
