/*
 * Shared test driver. launch resets every static that outlives a Robolectric test: ad slots and
 * flags, the load-failure switches, the fake billing lists, the premium state and the subscription
 * screen's first-launch flag. It then builds MainActivity from the package's launch intent. The
 * navigation helpers block in runUntil until the target fragment's view exists, so tests call them
 * in order: launch, then launchToSub or a lifecycle stepped by hand, then refuseSub and openMod.
 * AppTest resets the process lifecycle after each test for the same reason launch resets the
 * statics.
 */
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
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.robolectric.util.ReflectionHelpers
import common.ActivityHelper
import dev.orange.minemodsearth.ui.main.MainFragment
import dev.orange.minemodsearth.ui.mod.ModFragment
import dev.orange.minemodsearth.ui.sub.SubFragment
import dev.orange.minemodsearth.viewmodel.MainViewModel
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

    /**
     * premium adds an already acknowledged ultra_cool purchase before the activity exists, so the
     * billing query at start finds it. api false leaves the mod API down. setup false returns the
     * controller before onCreate, so a test can add products or step the lifecycle itself.
     */
    fun launch(premium: Boolean = false, api: Boolean = true, setup: Boolean = true): ActivityController<MainActivity> {
        if (api) StubModApi.start()
        // Reset to null rather than false, so a test can wait for the billing check to set a
        // value.
        ClientHolder.isPremium = null
        AdsManager.apply {
            interstitialAd = null; nativeAd = null; openAd = null; yandexInterstitialAd = null; yandexNativeAd = null
            showInterstitialNext = false; openAdDismissed = false; adShowing = false
            nativeLoading = false; nativeBulkLoading = false; yandexLoading = false
        }
        b5.e_2.failLoads = false
        com.yandex.mobile.ads.common.AdRequest.failLoads = false
        BillingClient.products.clear()
        BillingClient.purchases.clear()
        if (premium) BillingClient.purchases.add(Purchase("token", Purchase.PurchaseState.PURCHASED, true, listOf("ultra_cool")))
        SubFragment.firstLaunch = true
        // Runs the androidx startup initializers as the manifest's provider would at a real
        // process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        return if (setup) controller.setup() else controller
    }

    /** Runs the main looper, with real time for the network threads, until done() holds. */
    fun runUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        // The deadline is wall-clock time because the waits depend on real threads; with the
        // default 20000 ms, a stuck condition fails with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass runs the main looper through 50 ms of posted work, then sleeps 5 ms so
            // background threads can post their results; done is checked first, so a condition
            // that already holds returns at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun destination(activity: MainActivity) = NavLookup.findController(activity).currentDestination?.id

    /**
     * The nav host's last child fragment is the shown destination, dialog destinations included;
     * RatingTest casts it to RatingDialog.
     */
    fun currentFragment(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** The shown text of a view tree. */
    fun text(view: View): List<String> = when {
        // A hidden view hides its whole subtree. Buttons are TextViews, so their labels are
        // collected too. Blank texts are dropped, and the order is depth first.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { text(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun viewModel(activity: MainActivity) = ViewModelProvider(activity)[MainViewModel::class.java]

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** From the subscription screen to the main screen, as a refusing user goes. */
    fun refuseSub(activity: MainActivity): MainFragment {
        (currentFragment(activity) as SubFragment).binding.textViewRefuse.performClick()
        // Cast with as? because the subscription fragment stays current until the navigation has
        // run.
        runUntil { (currentFragment(activity) as? MainFragment)?.view != null }
        return currentFragment(activity) as MainFragment
    }

    /** Opens the mod screen of mod index, as a tap on its cell does. */
    fun openMod(activity: MainActivity, index: Int): ModFragment {
        ActivityHelper(activity).openMod(index)
        runUntil { (currentFragment(activity) as? ModFragment)?.view != null }
        return currentFragment(activity) as ModFragment
    }

    /** Launches and leaves the splash for the subscription screen. */
    fun launchToSub(): ActivityController<MainActivity> {
        val controller = launch()
        // Passes through the splash, which fetches the mods and shows the open ad before moving
        // on.
        runUntil { destination(controller.get()) == R.id.subFragment }
        return controller
    }
}

/**
 * Robolectric makes a new App for each test in one JVM, but the process lifecycle is static: each
 * test leaves a new one behind, so the next App's open-ad manager observes only its own.
 */
abstract class AppTest {
    @After
    fun newProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        // The fresh registry drops the observers left by the previous App. The reflective field
        // names must match ProcessLifecycleOwner's private fields, or setField fails.
        ReflectionHelpers.setField(owner, "registry", LifecycleRegistry(owner))
        // Zero counters, with both sent flags true, make the next test's first activity start read
        // as the process coming to the foreground.
        listOf("startedCounter", "resumedCounter").forEach { ReflectionHelpers.setField(owner, it, 0) }
        listOf("pauseSent", "stopSent").forEach { ReflectionHelpers.setField(owner, it, true) }
    }
}
