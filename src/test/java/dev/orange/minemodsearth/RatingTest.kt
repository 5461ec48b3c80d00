/*
 * Checks the rating prompt. prompt() opens a mod repeatedly until navigation lands on the rating
 * dialog, and rate() drives its rating bar as a user would. Any rating stores rating_dialog as
 * false in the activity's preferences, and four stars or more also opens the store page. Once that
 * flag is stored, the prompt stops, even after a new launch.
 */
package dev.orange.minemodsearth

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import app.chikke.avengers.R
import common.ActivityHelper
import dev.orange.minemodsearth.ui.rateus.RatingDialog
import navhelpers.NavLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RatingTest : AppTest() {

    @Test
    fun aRatingIsKeptTheStoreOpensForFourOrMoreAndThePromptStops() {
        val activity = AppHarness.launchToSub().get()
        AppHarness.refuseSub(activity)
        val prefs = activity.getPreferences(MODE_PRIVATE)
        val started = { shadowOf(activity.application).nextStartedActivity }
        // Up to 40 tries, going back up after each miss; null means no prompt appeared in 40
        // openings.
        fun prompt(): RatingDialog? {
            repeat(40) {
                ActivityHelper(activity).openMod(1)
                AppHarness.idle()
                if (AppHarness.destination(activity) == R.id.ratingDialog) return AppHarness.currentFragment(activity) as RatingDialog
                NavLookup.findController(activity).navigateUp()
                AppHarness.idle()
            }
            return null
        }
        // Calls the bar's listener with fromUser true, as a touch would.
        fun rate(stars: Float) = prompt()!!.binding.ratingBar.let { it.onRatingBarChangeListener.onRatingChanged(it, stars, true) }

        assertTrue(RatingDialog.shouldShowRating)
        rate(5f)
        AppHarness.idle()
        assertFalse(prefs.getBoolean("rating_dialog", true))
        assertEquals("market://details?id=" + activity.packageName, started().dataString)
        assertEquals(R.id.modFragment, AppHarness.destination(activity))
        assertNull(prompt())

        // Restores both the stored flag and the in-memory flag, so the prompt can appear again.
        prefs.edit().putBoolean("rating_dialog", true).commit()
        RatingDialog.shouldShowRating = true
        rate(2f)
        AppHarness.idle()
        assertFalse(prefs.getBoolean("rating_dialog", true))
        // Two stars start no ACTION_VIEW; started() can return null, hence the safe call.
        assertNotEquals(Intent.ACTION_VIEW, started()?.action)

        for (button in listOf(R.id.buttonRate, R.id.buttonBack)) {
            RatingDialog.shouldShowRating = true
            prompt()!!.requireView().findViewById<android.view.View>(button).performClick()
            AppHarness.idle()
            assertEquals(R.id.modFragment, AppHarness.destination(activity))
        }

        RatingDialog.shouldShowRating = true
        // The new launch reads rating_dialog, stored as false above, and clears shouldShowRating
        // once it is past the splash.
        val restarted = AppHarness.launch().get()
        AppHarness.runUntil { AppHarness.destination(restarted) != R.id.splashFragment }
        assertFalse(RatingDialog.shouldShowRating)
    }
}
