// Stand-in for the Yandex Mobile Ads SDK's native ad (not served by any registry).
package com.yandex.mobile.ads.nativeads;

public class NativeAd {

    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
