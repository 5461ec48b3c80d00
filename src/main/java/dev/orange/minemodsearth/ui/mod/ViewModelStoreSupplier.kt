/*
 * Returns the host activity's view-model store, scoping view models to the activity, not the
 * fragment.
 */
package dev.orange.minemodsearth.ui.mod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
