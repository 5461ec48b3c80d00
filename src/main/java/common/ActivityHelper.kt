/*
 * Navigates from the grid to R.id.modFragment, passing the tapped position as the modId of
 * ModFragmentArgs.
 */
package common

import androidx.fragment.app.FragmentActivity
import app.chikke.avengers.R
import modscreen.ModFragmentArgs
import navhelpers.NavLookup

/**
 * What the mod grid needs of the activity: opening a mod's screen.
 */
class ActivityHelper(private val activity: FragmentActivity) {
    fun openMod(position: Int) {
        NavLookup.findController(activity).navigate(R.id.modFragment, ModFragmentArgs(position).toBundle())
    }
}
