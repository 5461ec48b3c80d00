/*
 * Returns the host activity's default view-model factory, so view models are built as the activity
 * builds them; requires attachment.
 */
package dev.orange.minemodsearth.ui.mod

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactorySupplier(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
