/*
 * Stores each loaded native ad in AdsManager; every load overwrites the earlier one, so only the
 * latest is kept.
 */
package app.ads.internal

import ads.AdsManager
import p5.OnNativeAdLoadedListener
import p5.b_2

/**
 * A loaded AdMob native ad becomes AdsManager's native ad.
 */
class AdMobNativeAdListener : OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: b_2) {
        AdsManager.nativeAd = ad
    }
}
