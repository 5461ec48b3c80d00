/*
 * Drives AdsManager through a launched activity once loaded() has waited for three ads: the open
 * ad, the interstitial and a loaded Yandex interstitial. Each test shows an ad, then waits until
 * its callback has run and a fresh ad object has replaced the shown one. The assertions compare
 * identity, so a reload must produce a new instance rather than keep the old one. All shared ad
 * state lives in AdsManager's fields, and AppHarness.launch clears them before each test.
 */
package dev.orange.minemodsearth

import ads.AdsManager
import ads.OpenAdCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ClientHolder

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {

    /**
     * launchToSub reaches the subscription screen first, so the splash has already shown and
     * dismissed its own open ad before any of these tests begins.
     */
    private fun loaded() = AppHarness.launchToSub().get().also {
        AppHarness.runUntil { AdsManager.openAd != null && AdsManager.interstitialAd != null && AdsManager.yandexInterstitialAd?.isLoaded == true }
    }

    @Test
    fun aFreshOpenAdIsShownAndReloaded() {
        val activity = loaded()
        val openAd = AdsManager.openAd
        var done = false
        AdsManager.showOpenAd(activity) { done = true }
        AppHarness.runUntil { done && AdsManager.openAd != null }
        assertNotSame(openAd, AdsManager.openAd)
    }

    @Test
    fun everySecondInterstitialIsShownBehindTheLoadingDialogButNoneForPremium() {
        val activity = loaded()
        var done = 0
        val interstitial = AdsManager.interstitialAd
        // With showInterstitialNext false, the first call shows nothing and calls back at once, so
        // done becomes 1. The second call shows the ad, so its callback waits for the ad to close
        // while the loading dialog is up.
        AdsManager.showInterstitialNext = false
        AdsManager.showInterstitialAd(activity) { done++ }
        assertEquals(1, done)
        AdsManager.showInterstitialAd(activity) { done++ }
        assertEquals(1, done)
        // The loading dialog is added through a fragment transaction, which must be executed
        // before isAdded can be checked.
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.dialogLoader.value.isAdded)
        AppHarness.runUntil { done == 2 }
        AppHarness.idle()
        assertFalse(activity.dialogLoader.value.isAdded)
        assertNotSame(interstitial, AdsManager.interstitialAd)

        // For a premium user the callback runs synchronously, taking done from 2 to 3, and
        // showInterstitialNext stays true, so the turn is not used up.
        ClientHolder.isPremium = true
        AdsManager.showInterstitialNext = true
        AdsManager.showInterstitialAd(activity) { done++ }
        assertEquals(3, done)
        assertTrue(AdsManager.showInterstitialNext)
    }

    @Test
    fun fallbacks() {
        val activity = loaded()
        // No open ad: the interstitial chain, then an open ad is loaded
        AdsManager.openAd = null
        var done = 0
        AdsManager.showOpenAd(activity) { done++ }
        AppHarness.runUntil { done == 1 && AdsManager.openAd != null }
        // An open ad that fails to show no longer counts as available, so the next show loads one
        OpenAdCallback(activity) { done++ }.b(b5.a_2(0, "show failed"))
        AppHarness.runUntil { done == 2 }
        assertFalse(AdsManager.isOpenAdAvailable())
        // No AdMob interstitial: the Yandex one
        AdsManager.interstitialAd = null
        b5.e_2.failLoads = true
        // Kept so the test can check that showing the Yandex interstitial replaces it with a newly
        // loaded one.
        val yandexAd = AdsManager.yandexInterstitialAd
        AdsManager.showInterstitialWithFallback(activity) { done++ }
        AppHarness.runUntil { done == 3 }
        assertNotSame(yandexAd, AdsManager.yandexInterstitialAd)
        // The native ad, and the Yandex one when AdMob fails
        AdsManager.nativeAd = null
        AdsManager.yandexNativeAd = null
        AdsManager.loadNativeAd(activity)
        AppHarness.runUntil { AdsManager.yandexNativeAd != null }
        assertNull(AdsManager.nativeAd)
        b5.e_2.failLoads = false
        AdsManager.loadNativeAd(activity)
        AppHarness.runUntil { AdsManager.nativeAd != null }
    }
}
