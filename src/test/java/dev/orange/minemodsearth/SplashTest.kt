/*
 * Checks what the splash leaves behind: the fetched mods with their premium marks, the more-apps
 * list, a dismissed open ad and no way back to the splash. Premium users go to the main screen
 * with no marks and no ads loaded. A failing API keeps the splash on screen, showing
 * error_loading.
 */
package dev.orange.minemodsearth

import ads.AdsManager
import app.chikke.avengers.R
import navhelpers.NavLookup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.UiState

@RunWith(RobolectricTestRunner::class)
class SplashTest : AppTest() {

    @Test
    fun fetchesMarksPremiumModsShowsTheOpenAdAndLeavesForTheSubscription() {
        val activity = AppHarness.launchToSub().get()
        val viewModel = AppHarness.viewModel(activity)
        assertEquals(UiState.DATA_FETCHED, viewModel.uiState.value)
        assertEquals(8, viewModel.mods.size)
        assertEquals(listOf(0, 3, 4, 7), viewModel.mods.indices.filter { viewModel.mods[it].premium })
        assertEquals(2, viewModel.moreApps!!.size)
        assertTrue(AdsManager.openAdDismissed)
        // No previous entry means the splash was removed from the back stack.
        assertNull(NavLookup.findController(activity).previousBackStackEntry)
    }

    @Test
    fun premiumUsersGoToTheMainScreenWithNoAdsOrMarks() {
        val activity = AppHarness.launch(premium = true).get()
        AppHarness.runUntil { AppHarness.destination(activity) == R.id.mainFragment }
        assertTrue(AppHarness.viewModel(activity).mods.none { it.premium })
        assertNull(AdsManager.interstitialAd)
        assertNull(AdsManager.openAd)
    }

    @Test
    fun anUnreachableApiShowsTheLoadingError() {
        // A static base URL, set before launch so the very first fetch fails.
        App.mainApiLink = "http://localhost:1/"
        val activity = AppHarness.launch().get()
        val error = activity.getString(R.string.error_loading)
        AppHarness.runUntil { error in AppHarness.text(AppHarness.currentFragment(activity).requireView()) }
        assertEquals(R.id.splashFragment, AppHarness.destination(activity))
    }
}
