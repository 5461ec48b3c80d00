/*
 * Registered as a NavController listener, it records each new destination and copies a non-null
 * label into the activity title.
 */
package core

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Keeps the destination the activity shows and puts its label in the title.
 */
class DestinationListener(private val activity: Activity) : NavController.OnDestinationChangedListener {

    var current: NavDestination? = null

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        current = destination
        // A destination without a label leaves the previous title in place.
        destination.label?.let { activity.title = it }
    }
}
