/*
 * A runnable printout rather than a check. It creates and starts the activity by hand and prints
 * the splash, then resumes the activity and prints each newly reached destination once its view
 * exists. It stops when the shown destination is no longer the splash, or fails after 30 seconds.
 */
package dev.orange.minemodsearth

import app.chikke.avengers.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start on its host (the README's start command runs it): prints each destination it
 * reaches with the visible text of its screen, until the splash has gone.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val controller = AppHarness.launch(setup = false)
        val activity = controller.create().start().get()
        var shown: Int? = null
        // shown records the last printed destination, so each destination is printed only once; it
        // must be non-null when read here.
        val printScreen = {
            shown = AppHarness.destination(activity)
            println("== " + activity.resources.getResourceEntryName(shown!!))
            AppHarness.text(AppHarness.currentFragment(activity).requireView()).forEach { println("   $it") }
        }
        printScreen()
        controller.postCreate(null).resume().visible()
        AppHarness.runUntil(30000) {
            val destination = AppHarness.destination(activity)
            if (destination != shown && AppHarness.currentFragment(activity).view != null) printScreen()
            shown != R.id.splashFragment
        }
    }
}
