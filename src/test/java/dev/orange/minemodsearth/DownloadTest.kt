/*
 * Follows a download from the mod screen. modScreen opens the free mod at index 1 and taps its
 * main button, and a list dialog picks the file. The fragment then moves through its UiState
 * steps, one per tap of the primary status button, and ends with an ACTION_VIEW for the saved
 * file. Other tests check the percent action, a file the mod API does not serve, and TaskRegistry
 * refusing a destination already in use.
 */
package dev.orange.minemodsearth

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import app.chikke.avengers.R
import dev.orange.minemodsearth.remote.pojo.mods.DownloadFile
import dev.orange.minemodsearth.ui.rateus.RatingDialog
import dev.orange.minemodsearth.viewmodel.MainViewModel
import download.DownloadProgress
import java.io.File
import model.Task
import modapi.StubModApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import repository.Repository
import state.UiState
import task.registry.TaskRegistry
import viewmodel.actions.DownloadPercentAction

@RunWith(RobolectricTestRunner::class)
class DownloadTest : AppTest() {

    private fun modScreen(granted: Boolean) = AppHarness.launchToSub().get().let { activity ->
        AppHarness.refuseSub(activity)
        // Turned off so the rating prompt cannot take the place of the mod screen.
        RatingDialog.shouldShowRating = false
        // Without these grants, the tap asks for storage permission instead of offering files.
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        AppHarness.openMod(activity, 1).also { it.requireView().findViewById<View>(R.id.subscribe_button).performClick() }
    }

    @Test
    fun theChosenFileIsDownloadedInstalledCheckedAndOpenedInTheGame() {
        val fragment = modScreen(granted = true)
        AppHarness.runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Item 1 picks the second entry of download_files, which the file check below reads.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(UiState.START_DOWNLOADING, fragment.downloadStatus)
        val views = fragment.statusViews!!
        views.primaryButton.performClick()
        AppHarness.runUntil { fragment.downloadStatus == UiState.CONFIRM_INSTALL }
        assertEquals(100, fragment.getMainViewModel().progress.value)
        // The file lands in the app's external files directory under the chosen entry's name.
        val file = File(fragment.requireContext().getExternalFilesDir(null), fragment.modEntity.meta_box.download_files[1].name)
        assertEquals(File("stubs/modapi/data/files/mod_lite.mcaddon").readText(), file.readText())
        for (step in listOf(UiState.INSTALL_COMPLETE, UiState.CHECK_COMPLETE)) {
            views.primaryButton.performClick()
            AppHarness.runUntil { fragment.downloadStatus == step }
        }
        assertEquals(View.VISIBLE, views.openContainer.visibility)
        views.primaryButton.performClick()
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The authority must match the app's FileProvider declaration to produce the same URI.
        assertEquals(FileProvider.getUriForFile(fragment.requireContext(), "app.chikke.avengers.provider", file), intent.data)
    }

    @Test
    fun withoutThePermissionItIsAsked() {
        val activity = modScreen(granted = false).requireActivity()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun percentChunkedAndMissingFile() {
        val viewModel = MainViewModel(SavedStateHandle(), Repository())
        // 512 of 2048 bytes is 512 * 100 / 2048 = 25 percent.
        DownloadPercentAction(viewModel)(DownloadProgress(512, 2048, false))
        AppHarness.idle()
        assertEquals(25, viewModel.progress.value)
        // A negative total with the last flag true is rejected with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { DownloadPercentAction(viewModel)(DownloadProgress(1, -1, true)) }

        StubModApi.start()
        val dir = File(System.getProperty("java.io.tmpdir"))
        // The mod API serves no file at this path, so the download ends in UiState.ERROR.
        viewModel.download(DownloadFile("9", "missing", "", "", "http://localhost:8078/files/missing"), dir)
        AppHarness.runUntil { viewModel.uiState.value == UiState.ERROR }
    }

    @Test
    fun aBusyDestinationIsRefused() {
        val dir = File(System.getProperty("java.io.tmpdir"))
        // Two tasks that differ only in their first argument share a destination, so the second
        // registration throws. It succeeds once a Task built with the same values is unregistered,
        // so unregister matches by value, not by instance.
        TaskRegistry.register(Task("a", "", dir, "same"))
        assertThrows(IllegalStateException::class.java) { TaskRegistry.register(Task("b", "", dir, "same")) }
        TaskRegistry.unregister(Task("a", "", dir, "same"))
        TaskRegistry.register(Task("b", "", dir, "same"))
    }
}
