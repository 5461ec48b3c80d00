/*
 * Receives a Yandex bulk native load and stores its first ad in AdsManager; both outcomes clear
 * the bulk-loading flag.
 */
package listeners

import ads.AdsManager
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener

/**
 * The Yandex bulk load's first ad becomes AdsManager's Yandex native ad.
 */
class YandexNativeAdsListener : NativeBulkAdLoadListener {
    override fun onAdsLoaded(ads: List<NativeAd>) {
        // An empty result stores null, replacing any earlier ad.
        AdsManager.yandexNativeAd = ads.firstOrNull()
        AdsManager.nativeBulkLoading = false
    }

    override fun onAdsFailedToLoad(error: AdRequestError) {
        // The stored ad is left untouched on failure.
        AdsManager.nativeBulkLoading = false
    }
}
