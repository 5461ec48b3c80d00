/*
 * Drives the mod screen from the main screen. The free mod at index 1 shows its title, image and
 * dialogs. The premium mod at index 0 offers a subscription and leads to the subscription screen,
 * and an index past the list shows mod_error as a toast. The more-mods button opens
 * MoreAppsDialog, or shows an error toast when no app list is loaded. onMainScreen turns off the
 * rating prompt, so opening a mod stays on the mod screen.
 */
package dev.orange.minemodsearth

import android.content.Intent
import android.view.View
import android.widget.ImageView
import app.chikke.avengers.R
import dev.orange.minemodsearth.ui.rateus.RatingDialog
import moremods.MoreAppsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ModScreenTest : AppTest() {

    private fun onMainScreen() = AppHarness.launchToSub().get().also {
        AppHarness.refuseSub(it)
        RatingDialog.shouldShowRating = false
    }

    @Test
    fun showsTheModGatesPremiumModsAndRejectsAnUnknownId() {
        val activity = onMainScreen()
        val mods = AppHarness.viewModel(activity).mods
        val free = AppHarness.openMod(activity, 1).requireView()
        assertEquals(mods[1].title.rendered, free.findViewById<android.widget.TextView>(R.id.mod_title).text)
        // The featured image arrives later than the view, so the test waits for a drawable.
        AppHarness.runUntil { free.findViewById<ImageView>(R.id.featured_image).drawable != null }

        // Back to the grid before the next mod is opened.
        activity.onBackPressedDispatcher.onBackPressed()
        // On a premium mod, the same button reads available_with_sub instead of starting a
        // download.
        val premium = AppHarness.openMod(activity, 0).requireView().findViewById<android.widget.Button>(R.id.subscribe_button)
        assertEquals(activity.getString(R.string.available_with_sub), premium.text)
        premium.performClick()
        AppHarness.idle()
        assertEquals(R.id.subFragment, AppHarness.destination(activity))

        // 99 is beyond the eight mods.
        AppHarness.openMod(activity, 99)
        assertEquals(activity.getString(R.string.mod_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutAndHowToDialogs() {
        val activity = onMainScreen()
        val view = AppHarness.openMod(activity, 1).requireView()
        view.findViewById<View>(R.id.about_button).performClick()
        AppHarness.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val about = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertEquals("The Dragons mod adds new blocks and creatures.", about.trim())
        // Dismissed so the next wait only succeeds once the how-to dialog is showing.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        view.findViewById<View>(R.id.how_to_button).performClick()
        AppHarness.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.startsWith("1. Tap Download"))
    }

    @Test
    fun moreModsListsTheAppsAndOpensOne() {
        val activity = onMainScreen()
        val view = AppHarness.openMod(activity, 1).requireView()
        view.findViewById<View>(R.id.more_mods_button).performClick()
        // The dialog's view is created after a fragment transaction, so the wait is for its view,
        // not only its tag.
        AppHarness.runUntil { (activity.supportFragmentManager.findFragmentByTag("moreMods") as MoreAppsDialog?)?.view != null }
        val list = activity.supportFragmentManager.findFragmentByTag("moreMods")!!.requireView()
        assertEquals(listOf("Skins Catalogue", "Maps Catalogue"), AppHarness.text(list))
        ((list as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/apps/skins", intent.dataString)

        AppHarness.viewModel(activity).moreApps = null
        view.findViewById<View>(R.id.more_mods_button).performClick()
        assertEquals(activity.getString(R.string.error_loading), ShadowToast.getTextOfLatestToast())
    }
}
