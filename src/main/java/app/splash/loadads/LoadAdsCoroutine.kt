package app.splash.loadads

import ads.AdsManager
import dev.orange.minemodsearth.ui.splash.SplashFragment
import state.ClientHolder
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun SplashFragment.loadAds(loadedFlag: Ref.BooleanRef) {
    // Wait until the flag has been resolved
    while (ClientHolder.isPremium == null) {
        // Polls every 100 ms with no upper bound, because a null isPremium means the value is not
        // known yet.
        delay(100)
    }

    if (ClientHolder.isPremium!!) {
        navigateWhenReady()
        return
    }

    AdsManager.apply {
        loadNativeAd(hostContext())
        loadInterstitial(hostActivity())
        loadYandexInterstitial(hostActivity())
    }
    AdsManager.loadOpenAd(hostActivity()) {
        // The flag is shared with loadAdsTimeout, so only the first of the two ever navigates.
        if (!loadedFlag.element && navigationReady) {
            loadedFlag.element = true
            with(SplashFragment) { navigateFromSplash() }
        }
    }
}
