// Stand-in for the Yandex Mobile Ads SDK's native bulk ad loader (not served by any registry).
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.ArrayList;
import java.util.List;

public class NativeBulkAdLoader {

    private final Context context;
    private NativeBulkAdLoadListener listener;

    public NativeBulkAdLoader(Context context) {
        this.context = context;
    }

    public void setNativeBulkAdLoadListener(NativeBulkAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds(NativeAdRequestConfiguration configuration, int count) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (AdRequest.failLoads) {
                listener.onAdsFailedToLoad(new AdRequestError(1, "Ad request failed"));
                return;
            }
            List<NativeAd> ads = new ArrayList<>();
            // On success yields exactly count ads, whereas Yandex's loader may return fewer.
            for (int i = 0; i < count; i++) {
                ads.add(new NativeAd(configuration.getAdUnitId()));
            }
            listener.onAdsLoaded(ads);
        });
    }
}
