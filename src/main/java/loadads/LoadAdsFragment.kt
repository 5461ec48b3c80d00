/*
 * Both accessors throw IllegalStateException when the fragment is not attached.
 */
package loadads

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * A fragment that hands its context and activity to the ad loads.
 */
open class LoadAdsFragment : Fragment() {
    fun hostContext(): Context = requireContext()
    fun hostActivity(): Activity = requireActivity()
}
