package ads

import android.app.Activity
import fa.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open-ad lifecycle callbacks that keep AdsManager's shared state in step.
 */
class OpenAdCallback(
    val activity: Activity,
    val callback: () -> Unit
) : e_2() {

    override fun a() {
        AdsManager.openAd = null
        AdsManager.openAdDismissed = true
        AdsManager.showInterstitialNext = false
        CoroutineScope(Dispatchers.Main).launch {
            AdsManager.loadOpenAd(activity) {}
            callback()
        }
        // This runs synchronously, before the launched reload and callback.
        AdsManager.adShowing = false
    }

    /**
     * A failed open ad is dropped and falls back to the interstitial chain with the same
     * continuation.
     */
    override fun b(adError: b5.a_2) {
        AdsManager.openAd = null
        AdsManager.showInterstitialWithFallback(activity, callback)
    }

    override fun c() {
        AdsManager.adShowing = true
    }
}
