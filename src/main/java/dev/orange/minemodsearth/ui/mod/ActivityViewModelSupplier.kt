/*
 * Returns the host activity's default view-model creation extras on each call, and throws if the
 * fragment is detached.
 */
package dev.orange.minemodsearth.ui.mod

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelSupplier(private val fragment: Fragment) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
