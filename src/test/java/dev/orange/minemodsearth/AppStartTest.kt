/*
 * Checks what App.onCreate did for the test's own Application: the ad SDKs are initialised, the
 * StartApp splash and ad flags are set, and metrics are activated with the app_metrica key. It
 * then builds a second App that finds itself in a secondary process and verifies that it skips the
 * ad setup. Finally it sends the process to the background and back, and expects a new open ad.
 */
package dev.orange.minemodsearth

import adclient.MobileAdsSettingManager
import ads.AdsManager
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.chikke.avengers.R
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.yandex.metrica.YandexMetrica
import com.yandex.mobile.ads.common.MobileAds
import core.AdsInitListener
import listeners.YandexInitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun startsTheSdksAndShowsAnOpenAdBackFromTheBackground() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(MobileAdsSettingManager.getInstance().isInitialized)
        assertNotNull(AdsInitListener.instance.status)
        assertTrue(StartAppAd.splashDisabled)
        assertEquals(false, StartAppSDK.testAdsEnabled)
        assertEquals(false, StartAppSDK.returnAdsEnabled)
        assertEquals(app.getString(R.string.app_metrica), YandexMetrica.activatedConfig.apiKey)
        assertSame(app, YandexMetrica.trackedApplication)
        assertSame(app, MobileAds.context)

        // Another process of the app skips the ad setup
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName + ":remote", Process.myPid(), null)))
        // Reset first, so only a second ad setup could set it again.
        StartAppAd.splashDisabled = false
        val other = App()
        // attachBaseContext is protected, hence the reflective call; it gives the App its base
        // context before onCreate.
        ReflectionHelpers.callInstanceMethod<Any>(other, "attachBaseContext", ClassParameter.from(Context::class.java, app))
        other.onCreate()
        assertFalse(StartAppAd.splashDisabled)

        val controller = AppHarness.launchToSub()
        AppHarness.runUntil { YandexInitListener.instance.initialized && AdsManager.openAd != null }
        // The splash's open ad was dismissed; back from the background a new one is shown
        val openAd = AdsManager.openAd
        // The process events are sent to the registry by hand, in step with the activity: ON_STOP
        // after the activity stops, ON_START after it resumes.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        controller.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        controller.start().resume()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // !== compares identity, so the ad from before the trip must have been replaced.
        AppHarness.runUntil { AdsManager.openAd != null && AdsManager.openAd !== openAd }
    }
}
