// Stand-in for the Yandex Mobile Ads SDK's interstitial ad (not served by any registry).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAd {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and unit id; succeeds on the next main-thread turn unless failLoads is
     * set.
     */
    public void loadAd(AdRequest request) {
        mainHandler.post(() -> {
            if (AdRequest.failLoads) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError(1, "Ad request failed"));
                }
            } else {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is closed at once: onAdShown then onAdDismissed. */
    public void show() {
        if (!loaded) {
            return;
        }
        // Never calls onImpression or onAdClicked, unlike a shown Yandex ad.
        mainHandler.post(() -> {
            loaded = false;
            if (listener != null) {
                listener.onAdShown();
            }
            if (listener != null) {
                listener.onAdDismissed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
