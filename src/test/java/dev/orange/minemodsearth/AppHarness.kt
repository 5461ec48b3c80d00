package dev.orange.minemodsearth

import ads.AdsManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.chikke.avengers.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import dev.orange.minemodsearth.ui.sub.SubFragment
import java.time.Duration
import modapi.StubModApi
import navhelpers.NavLookup
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import state.ClientHolder

/**
 * Starts the app as its launcher does, with the stub mod API on loopback.
 */
object AppHarness {

    fun launch(premium: Boolean = false, api: Boolean = true, setup: Boolean = true): ActivityController<MainActivity> {
        if (api) StubModApi.start()
        ClientHolder.isPremium = null
        AdsManager.apply {
            interstitialAd = null; rewardedAd = null; openAd = null; yandexInterstitialAd = null; yandexNativeAd = null
            showOpenAdNext = false; openAdDismissed = false; adShowing = false
            nativeLoading = false; nativeBulkLoading = false; yandexLoading = false
        }
        b5.e_2.failLoads = false
        com.yandex.mobile.ads.common.AdRequest.failLoads = false
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        if (premium) BillingClient.purchases.add(Purchase("token", Purchase.PurchaseState.PURCHASED, true, listOf("ultra_cool")))
        SubFragment.firstLaunch = true
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        return if (setup) controller.setup() else controller
    }

    /** Runs the main looper, with real time for the network threads, until done() holds. */
    fun runUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun destination(activity: MainActivity) = NavLookup.findController(activity).currentDestination?.id

    fun currentFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** The shown text of a view tree. */
    fun text(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { text(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Launches and leaves the splash for the subscription screen. */
    fun launchToSub(): ActivityController<MainActivity> {
        val controller = launch()
        runUntil { destination(controller.get()) == R.id.subFragment }
        return controller
    }
}
