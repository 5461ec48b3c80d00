/*
 * Carries the mod index between screens under the key modId.
 */
package modscreen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The mod screen's argument: the mod's index in the shared list.
 */
data class ModFragmentArgs(val modId: Int) : NavArgs {

    fun toBundle() = Bundle().apply { putInt("modId", modId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModFragmentArgs {
            bundle.classLoader = ModFragmentArgs::class.java.classLoader
            // A bundle lacking the key throws IllegalArgumentException instead of silently reading
            // the default 0.
            require(bundle.containsKey("modId")) { "Required argument \"modId\" is missing" }
            return ModFragmentArgs(bundle.getInt("modId"))
        }
    }
}
