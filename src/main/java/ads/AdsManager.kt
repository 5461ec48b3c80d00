/*
 * Keeps shared ad state and runs loading and showing of Google Mobile Ads interstitial, native and
 * app-open ads, with Yandex Mobile Ads as a fallback. Load functions fill the cached ad fields and
 * clear the loading flags from their callbacks. Show functions use those cached ads and fall back
 * in a chain: app-open ad, then AdMob interstitial, then Yandex interstitial, then the caller's
 * continuation right away. The adShowing flag, set from show callbacks here and in OpenAdCallback,
 * keeps a second ad from starting while one is on screen.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.text.format.DateUtils
import b5.d_2
import b5.e_2
import b5.j_2
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.ads.internal.client.zzw
import com.google.android.gms.internal.ads.zzbkp
import listeners.YandexNativeAdsListener
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import dev.orange.minemodsearth.MainActivity
import state.ClientHolder
import i5.f_2
import i5.g3_2
import i5.i0_2
import i5.n
import i5.n3_2
import i5.o_2
import java.util.Date
import java.util.Objects
import app.ads.internal.c50
import app.ads.internal.io
import app.ads.internal.lx
import app.ads.internal.sp
import app.ads.internal.u40
import app.ads.internal.uj
import app.ads.internal.AdMobNativeAdListener
import a6.h_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fields are read and written both by the functions here and by callback objects such as
 * OpenAdCallback, which clears openAd and adShowing on dismissal.
 */
object AdsManager {
    // Admob
    var interstitialAd: l5.a_2? = null
    var nativeAd: p5.b_2? = null
    /**
     * Set only by the loadOpenAd success callback. OpenAdCallback clears it after dismissal or a
     * show failure.
     */
    var openAd: d5.a_2? = null

    // Yandex
    var yandexInterstitialAd: InterstitialAd? = null
    var yandexNativeAd: NativeAd? = null

    // States
    var showInterstitialNext = false
    var openAdDismissed = false
    /**
     * True from a shown callback until the matching dismissal. The show functions check it before
     * showing.
     */
    var adShowing = false
    var nativeLoading = false
    /**
     * Set when a Yandex native bulk load starts. Nothing in this object clears it.
     */
    var nativeBulkLoading = false
    var yandexLoading = false

    // IDs
    var interstitialUnitId = ""
    var nativeUnitId = ""
    var openUnitId = ""
    var yandexInterUnitId = ""
    var yandexNativeId = ""

    /**
     * Epoch millis of the last successful open ad load. isOpenAdAvailable compares it against the
     * current time.
     */
    var openAdLoadTime: Long = 0

    /**
     * Example: an ad loaded at time T is available at T+3h59m and unavailable at exactly T+4h,
     * because the check is strictly less-than. With openAd null, it is false whatever the
     * timestamp.
     */
    fun isOpenAdAvailable(): Boolean {
        // A cached open ad counts as available only within 4 hours of its load time.
        return openAd != null && (Date().time - openAdLoadTime < 4 * DateUtils.HOUR_IN_MILLIS)
    }

    /**
     * Returns at once when an ad is cached. Success callback d stores the cast ad, and failure
     * callback c leaves the field null.
     */
    fun loadInterstitial(ctx: Context) {
        if (interstitialAd != null) return
        val adRequest = e_2(e_2.a_2())
        l5.a_2.a(ctx, interstitialUnitId, adRequest, object : l5.b_2() {
            override fun d(adInstance: Any) { interstitialAd = adInstance as l5.a_2 }
            override fun c(loadAdError: j_2) { interstitialAd = null }
        })
    }

    /**
     * Loads one AdMob native ad. nativeLoading blocks a second concurrent request and is cleared
     * by both the failure and the f callbacks. On failure, a single Yandex native ad is requested
     * instead.
     */
    fun loadNativeAd(context: Context) {
        if (nativeAd != null || nativeLoading) return
        nativeLoading = true

        val builder = d_2.a_2(context, nativeUnitId)
        
        // Each builder call has its own try, so a RemoteException in one is logged and the rest of
        // the setup still runs.
        try {
            builder.b.u1(AdMobNativeAdListener())
        } catch (e: RemoteException) {
            c50.h("Failed to add google native ad listener", e)
        }

        val adListener = object : b5.c_2() {
            override fun d(errorCode: j_2) {
                nativeLoading = false
                // Fall back to a Yandex native ad
                CoroutineScope(Dispatchers.Main).launch {
                    // The guard is checked inside the coroutine, so a Yandex native that is
                    // already cached or loading prevents a duplicate bulk request.
                    if (!nativeBulkLoading && yandexNativeAd == null) {
                        nativeBulkLoading = true
                        val bulkLoader = NativeBulkAdLoader(context)
                        bulkLoader.setNativeBulkAdLoadListener(YandexNativeAdsListener())
                        val adRequestConfig = NativeAdRequestConfiguration.Builder(yandexNativeId).build()
                        // Asks the bulk loader for exactly one ad.
                        bulkLoader.loadAds(adRequestConfig, 1)
                    }
                }
            }
            override fun f() { nativeLoading = false }
            override fun onAdClicked() {}
        }
        try {
            builder.b.Z2(g3_2(adListener))
        } catch (e: RemoteException) {
            c50.h("Failed to set AdListener.", e)
        }
        try {
            builder.b.B0(zzbkp(4, false, -1, false, 1, null, false, 0))
        } catch (e: RemoteException) {
            c50.h("Failed to specify native ad options", e)
        }

        val adLoader = builder.a()
        // Starts the request. Results arrive only through the listeners attached above.
        adLoader.a(e_2(e_2.a_2()))
    }

    /**
     * Returns early while a fresh open ad is cached. callback runs only on a successful load,
     * because the failure callback c does nothing.
     */
    fun loadOpenAd(activity: Activity, callback: () -> Unit) {
        if (isOpenAdAvailable()) return
        val request = e_2(e_2.a_2())
        val adUnitId = openUnitId
        val adLoadCallback = object : d5.a_2.a_3() {
            override fun d(ad: Any) {
                openAd = ad as d5.a_2
                openAdLoadTime = Date().time
                callback()
            }
            override fun c(error: j_2) {}
        }
        // App open ad load request with orientation 1
        h_2.c("#008 Must be called on the main UI thread.")
        io.c(activity)
        // When both checks return true, the load is handed to the u40.b executor and the direct
        // path below is skipped.
        if (sp.d.e() as Boolean) {
            val flag = io.I7
            if (o_2.d.c.a(flag) as Boolean) {
                u40.b.execute(d5.b_2(activity, adUnitId, request, adLoadCallback))
                return
            }
        }
        val requestParcel = request.a
        val adapterCreator = lx()
        val requestConverter = n3_2.a
        try {
            val adSize = zzq.j()
            val clientApi = n.f.b
            Objects.requireNonNull(clientApi)
            // If the result is null, no request is sent and neither load callback will fire.
            val adManager = f_2(clientApi, activity, adSize, adUnitId, adapterCreator).d(activity, false) as i0_2?
            val orientation = zzw(1)
            if (adManager != null) {
                adManager.D2(orientation)
                adManager.y0(uj(adLoadCallback, adUnitId))
                adManager.F3(requestConverter.a(activity, requestParcel))
            }
        } catch (e: RemoteException) {
            c50.i("#007 Could not call remote method.", e)
        }
    }

    /**
     * Skips when a load is in flight or a loaded ad exists. Otherwise a new InterstitialAd object
     * replaces whatever the field held.
     */
    fun loadYandexInterstitial(context: Context) {
        if (yandexLoading) return
        if (yandexInterstitialAd != null && yandexInterstitialAd!!.isLoaded) return
        
        yandexLoading = true
        yandexInterstitialAd = InterstitialAd(context).apply {
            setAdUnitId(yandexInterUnitId)
        }
        // This listener only tracks load state. showYandexInterstitial swaps in its own listener
        // before showing.
        yandexInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() { yandexLoading = false }
            override fun onAdFailedToLoad(error: com.yandex.mobile.ads.common.AdRequestError) {
                // Destroyed and nulled on failure, so the next call builds a fresh object instead
                // of reusing a failed one.
                yandexInterstitialAd?.destroy()
                yandexInterstitialAd = null
                yandexLoading = false
            }
            override fun onAdDismissed() {}
            override fun onAdShown() {}
            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        })
        yandexInterstitialAd?.loadAd(AdRequest.Builder().build())
    }

    /**
     * Premium users skip ads entirely. Otherwise calls alternate: starting from false, calls 1, 2,
     * 3 and 4 go skip, show, skip, show. OpenAdCallback resets the flag to false, so the first
     * call after an open ad is a skip.
     */
    fun showInterstitialAd(activity: Activity, onAdDismissed: () -> Unit) {
        if (ClientHolder.isPremium == true) {
            onAdDismissed()
            return
        }
        if (showInterstitialNext) {
            showInterstitialWithFallback(activity, onAdDismissed)
            // Cleared right after the show attempt starts, not on dismissal.
            showInterstitialNext = false
        } else {
            onAdDismissed()
            showInterstitialNext = true
        }
    }

    /**
     * Shows the loader dialog when the activity is a MainActivity. It then uses the cached AdMob
     * interstitial, or otherwise the Yandex interstitial. Every path that reaches onAdDismissed
     * dismisses the dialog first.
     */
    fun showInterstitialWithFallback(activity: Activity, onAdDismissed: () -> Unit) {
        (activity as? MainActivity)?.dialogLoader?.value?.show((activity as MainActivity).supportFragmentManager, null)
        
        if (interstitialAd != null) {
            val runBehavior = {
                (activity as? MainActivity)?.dialogLoader?.value?.dismiss()
                onAdDismissed()
            }
            if (!adShowing) {
                // The callback object is attached before d is called on the same ad.
                interstitialAd!!.b(InterstitialAdCallback(activity, runBehavior))
                interstitialAd!!.d(activity)
            }
        } else {
            showYandexInterstitial(activity) { 
                (activity as? MainActivity)?.dialogLoader?.value?.dismiss()
                onAdDismissed() 
            }
            // Starts an AdMob reload after the Yandex attempt, so a later call can use AdMob
            // again.
            loadInterstitial(activity)
        }
    }

    /**
     * Uses a fresh open ad when one exists. Otherwise it goes straight to the interstitial chain,
     * bypassing showInterstitialNext, and starts an open ad load for next time with an empty
     * callback.
     */
    fun showOpenAd(activity: Activity, onAdDismissed: () -> Unit) {
        if (isOpenAdAvailable()) {
            if (!adShowing) {
                openAd!!.a(OpenAdCallback(activity, onAdDismissed))
                openAd!!.b(activity)
            }
        } else {
            showInterstitialWithFallback(activity, onAdDismissed)
            loadOpenAd(activity) {}
        }
    }

    fun showYandexInterstitial(context: Context, onAdDismissed: () -> Unit) {
        if (adShowing) return
        if (yandexInterstitialAd != null && yandexInterstitialAd!!.isLoaded) {
            // Replaces the loading listener with one that handles display. On dismissal it clears
            // adShowing, destroys and drops the ad, then on the main dispatcher starts a new load
            // and runs the continuation.
            yandexInterstitialAd?.setInterstitialAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() { adShowing = true }
                override fun onAdDismissed() {
                    adShowing = false
                    openAdDismissed = true
                    yandexInterstitialAd?.destroy()
                    yandexInterstitialAd = null
                    CoroutineScope(Dispatchers.Main).launch {
                        loadYandexInterstitial(context)
                        onAdDismissed()
                    }
                }
                override fun onAdFailedToLoad(error: com.yandex.mobile.ads.common.AdRequestError) {}
                override fun onAdLoaded() {}
                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
            yandexInterstitialAd?.show()
        } else {
            // With no loaded ad, it starts a load and continues immediately, so the caller is not
            // kept waiting.
            loadYandexInterstitial(context)
            onAdDismissed()
        }
    }
}
