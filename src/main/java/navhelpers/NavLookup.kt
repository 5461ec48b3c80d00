/*
 * Finds the NavController of the NavHostFragment at R.id.nav_host; the cast throws if that
 * fragment is missing or of another type.
 */
package navhelpers

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.chikke.avengers.R

object NavLookup {
    fun findController(activity: FragmentActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
}
