/*
 * Stores every state before updating the views, so the next click in StatusViews reads the new
 * status; with no status views, only the status is stored.
 */
package status

import androidx.lifecycle.Observer
import dev.orange.minemodsearth.ui.mod.ModFragment
import state.UiState

/**
 * Keeps the fragment's download status and its status views in step with the state.
 */
class StatusObserver(private val fragment: ModFragment) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        fragment.downloadStatus = value
        fragment.statusViews?.let { fragment.updateStatusViews(value, it) }
    }
}
