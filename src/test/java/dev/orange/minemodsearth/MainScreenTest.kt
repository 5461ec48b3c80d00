/*
 * Checks the main grid after the subscription is refused: all eight mods in two columns, the
 * premium mark on premium cells, the native ad in adContainer, and a tap that opens the tapped
 * mod. A premium launch hides the ad slot.
 */
package dev.orange.minemodsearth

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.chikke.avengers.R
import dev.orange.minemodsearth.ui.mod.ModFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A 1600 dp tall screen lets the grid lay out the first four cells, which the view-holder lookups
 * need.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class MainScreenTest : AppTest() {

    @Test
    fun theGridShowsEveryModWithItsMarkAndTheNativeAdAndOpensAMod() {
        val activity = AppHarness.launchToSub().get()
        val mods = AppHarness.viewModel(activity).mods
        val grid = AppHarness.refuseSub(activity).binding
        assertEquals(8, grid.recyclerView.adapter!!.itemCount)
        assertEquals(2, (grid.recyclerView.layoutManager as GridLayoutManager).spanCount)
        AppHarness.runUntil { grid.recyclerView.findViewHolderForAdapterPosition(3) != null }
        val marks = (0..3).map { grid.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.premium_mark).visibility }
        // Cells 0 and 3 are premium, matching the premium indices 0, 3, 4 and 7 that the splash
        // marks.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE), marks)
        assertEquals(mods[1].title.rendered, AppHarness.text(grid.recyclerView.getChildAt(1))[0])
        assertTrue(AppHarness.text(grid.adContainer).containsAll(listOf("Test ad", "Stand-in native ad for stand-in-native-unit", "Open")))

        // Turned off so the tap lands on the mod screen, not on the rating prompt.
        dev.orange.minemodsearth.ui.rateus.RatingDialog.shouldShowRating = false
        grid.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        AppHarness.runUntil { (AppHarness.currentFragment(activity) as? ModFragment)?.view != null }
        assertEquals(mods[2], (AppHarness.currentFragment(activity) as ModFragment).modEntity)
    }

    @Test
    fun premiumUsersSeeNoAdSlot() {
        val activity = AppHarness.launch(premium = true).get()
        // A premium launch skips the subscription screen, so the wait targets the main screen
        // directly.
        AppHarness.runUntil { AppHarness.destination(activity) == R.id.mainFragment && AppHarness.currentFragment(activity).view != null }
        assertEquals(View.GONE, (AppHarness.currentFragment(activity) as dev.orange.minemodsearth.ui.main.MainFragment).binding.adContainer.visibility)
    }
}
