// Stand-in for the StartApp SDK's ad class (not served by any registry).
package com.startapp.sdk.adsbase;

public class StartAppAd {

    public static boolean splashDisabled;

    private StartAppAd() {
    }

    /**
     * Only records the call.
     */
    public static void disableSplash() {
        splashDisabled = true;
    }
}
