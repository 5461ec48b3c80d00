/*
 * Handles the download-file chooser: which indexes the mod's download_files, the status layout is
 * shown with new StatusViews, and the state moves to START_DOWNLOADING.
 */
package modscreen

import android.content.DialogInterface
import android.view.View
import app.chikke.avengers.R
import dev.orange.minemodsearth.ui.mod.ModFragment
import state.UiState
import views.StatusViews

/**
 * The file chooser's click: the chosen entry of download_files gets the status views.
 */
class DownloadChoiceListener(private val fragment: ModFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val file = fragment.modEntity.meta_box.download_files[which]
        val root = fragment.requireView().findViewById<View>(R.id.status_layout)
        root.visibility = View.VISIBLE
        fragment.statusViews = StatusViews(root, fragment, file)
        // StatusViews is created first, so StatusObserver, reacting to this value, finds views to
        // update.
        fragment.getMainViewModel().uiState.value = UiState.START_DOWNLOADING
    }
}
