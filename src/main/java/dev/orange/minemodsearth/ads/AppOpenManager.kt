/*
 * Shows the app-open ad when the whole app returns to the foreground. It tracks the latest started
 * or resumed activity. On the process ON_START event it waits for the premium state, then shows
 * the ad through AdsManager to non-premium users.
 */
package dev.orange.minemodsearth.ads

import ads.AdsManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import concurrency.runWhenActivityReady
import dev.orange.minemodsearth.App
import kotlinx.coroutines.delay
import state.ClientHolder

class AppOpenManager(app: App) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private var currentActivity: Activity? = null

    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    /**
     * currentActivity is never cleared, so it can still point to an activity that has since been
     * stopped or destroyed.
     */
    override fun onActivityResumed(activity: Activity) { currentActivity = activity }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) { currentActivity = activity }
    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Wait until the premium state is known, then show the open ad to non-premium users
        runWhenActivityReady({ while (ClientHolder.isPremium == null) delay(100) }) {
            if (ClientHolder.isPremium == false) {
                if (AdsManager.openAdDismissed) {
                    // The !! assumes some activity has started or resumed before this point. An ad
                    // is shown only while openAdDismissed is true.
                    AdsManager.showOpenAd(currentActivity!!, NoOpCallback)
                }
            }
        }
    }
}
