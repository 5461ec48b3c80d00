/*
 * Overrides of e_2 that update AdsManager's shared interstitial flags and then run the caller's
 * continuation.
 */
package ads

import android.app.Activity
import fa.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Interstitial lifecycle callbacks: the shown ad is used up, a new one is loaded and the
 * continuation runs once the ad is gone.
 */
class InterstitialAdCallback(
    val activity: Activity,
    val callback: () -> Unit
) : e_2() {

    override fun a() {
        AdsManager.interstitialAd = null
        AdsManager.adShowing = false
        AdsManager.openAdDismissed = true
        // On the main dispatcher loadInterstitial is called before callback, so a new interstitial
        // is requested before the caller continues.
        CoroutineScope(Dispatchers.Main).launch {
            AdsManager.loadInterstitial(activity)
            callback()
        }
    }

    override fun b(adError: b5.a_2) {
        AdsManager.interstitialAd = null
        // On this path adShowing and openAdDismissed keep their earlier values.
        callback()
    }

    override fun c() {
        AdsManager.adShowing = true
    }
}
