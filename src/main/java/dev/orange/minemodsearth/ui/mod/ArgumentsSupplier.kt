/*
 * Returns the fragment's arguments bundle on each call, or throws IllegalStateException when none
 * were set, so argument readers never receive null.
 */
package dev.orange.minemodsearth.ui.mod

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsSupplier(private val fragment: Fragment) : Function0<Bundle> {
    override operator fun invoke(): Bundle {
        val args = fragment.arguments
        if (args == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return args
    }
}
