/*
 * Runs for each progress value: it updates text and bar when status views exist, then, only at 100
 * or above, moves the view model's state on according to fragment.downloadStatus.
 */
package progress

import androidx.lifecycle.Observer
import dev.orange.minemodsearth.ui.mod.ModFragment
import state.UiState

/**
 * Shows the percent; at 100 an install or check in progress is complete.
 */
class ProgressObserver(private val fragment: ModFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.statusViews?.let {
            it.percentText.text = value.toString()
            it.progressBar.progress = value
        }
        // Values above 100 count too; with 40 only the views change.
        if (value < 100) return
        val uiState = fragment.getMainViewModel().uiState
        when (fragment.downloadStatus) {
            UiState.INSTALLING -> uiState.value = UiState.INSTALL_COMPLETE
            UiState.CHECKING -> uiState.value = UiState.CHECK_COMPLETE
            else -> {}
        }
    }
}
