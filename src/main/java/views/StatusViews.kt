/*
 * Resolves the status layout's views for one DownloadFile and drives the flow from them: each
 * primary click reads fragment.downloadStatus and then starts the download, starts timed progress
 * for install or check, or opens the downloaded file.
 */
package views

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.FileProvider
import app.chikke.avengers.R
import dev.orange.minemodsearth.remote.pojo.mods.DownloadFile
import dev.orange.minemodsearth.ui.mod.ModFragment
import java.io.File
import state.UiState

/**
 * The download status views of the chosen file. The primary button takes the next step of the
 * state the fragment is in; the close button closes the views and cancels a running download.
 */
class StatusViews(val root: View, private val fragment: ModFragment, private val file: DownloadFile) {
    val primaryButton: Button = root.findViewById(R.id.primary_button)
    val messageText: TextView = root.findViewById(R.id.message_text)
    val actionButton: Button = root.findViewById(R.id.action_button)
    val percentText: TextView = root.findViewById(R.id.percent_text)
    val progressBar: ProgressBar = root.findViewById(R.id.progress_bar)
    val openContainer: View = root.findViewById(R.id.open_container)
    val openHint: View = root.findViewById(R.id.open_hint)
    val closeButton: View = root.findViewById(R.id.close_button)

    init {
        // Fetched once; both listeners share this view model.
        val viewModel = fragment.getMainViewModel()
        primaryButton.setOnClickListener {
            when (fragment.downloadStatus) {
                // Files go to the app's external files directory; the !! throws when external
                // storage is unavailable and that directory is null.
                UiState.START_DOWNLOADING -> viewModel.download(file, fragment.requireContext().getExternalFilesDir(null)!!)
                UiState.CONFIRM_INSTALL -> {
                    // Setting INSTALLING before progress starts lets ProgressObserver turn it into
                    // INSTALL_COMPLETE at 100.
                    viewModel.uiState.value = UiState.INSTALLING
                    viewModel.startProgress(fragment.installDelay)
                }
                UiState.INSTALL_COMPLETE -> {
                    viewModel.uiState.value = UiState.CHECKING
                    // The same pattern: CHECKING becomes CHECK_COMPLETE when progress reaches 100.
                    viewModel.startProgress(fragment.checkDelay)
                }
                // lastQuery is taken as the downloaded file's path; !! throws if it was never set.
                UiState.CHECK_COMPLETE -> openGame(File(viewModel.lastQuery!!))
                else -> {}
            }
        }
        closeButton.setOnClickListener {
            // Cancelling first stops any running download before the views disappear.
            viewModel.cancelTask()
            root.visibility = View.GONE
            // Clearing the reference makes ProgressObserver and StatusObserver skip view updates.
            fragment.statusViews = null
        }
    }

    // The game imports the mod when it opens the downloaded file
    private fun openGame(downloaded: File) {
        val context = fragment.requireContext()
        // The authority must match a FileProvider declared as the package name plus .provider, and
        // the file must lie under one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", downloaded)
        // The read grant lets the receiving app open the content uri.
        fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/octet-stream")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
