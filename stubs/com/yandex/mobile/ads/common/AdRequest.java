// Stand-in for the Yandex Mobile Ads SDK's ad request (not served by any registry).
package com.yandex.mobile.ads.common;

public class AdRequest {

    /** Set by a test to make every Yandex ad load fail. */
    public static boolean failLoads = false;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
