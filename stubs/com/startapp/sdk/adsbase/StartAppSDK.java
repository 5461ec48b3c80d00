// Stand-in for the StartApp SDK's settings entry point (not served by any registry).
package com.startapp.sdk.adsbase;

public class StartAppSDK {

    /** Null until setTestAdsEnabled is called. */
    public static Boolean testAdsEnabled;
    /** Null until enableReturnAds is called. */
    public static Boolean returnAdsEnabled;

    private StartAppSDK() {
    }

    /**
     * Records only; StartApp's SDK then serves test ads.
     */
    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    public static void enableReturnAds(boolean enabled) {
        returnAdsEnabled = enabled;
    }
}
