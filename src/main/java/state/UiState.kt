/*
 * Screen states in one sealed hierarchy: three data-carrying classes for loaded, empty and failed
 * results, plus singleton steps of the download, install and check flow and of the splash fetch.
 */
package state

import dev.orange.minemodsearth.remote.pojo.mods.ListPojo

sealed class UiState {
    data class Success(val data: Any?) : UiState()
    data class Empty(val list: ListPojo?, val query: String?) : UiState()
    data class Error(val message: String) : UiState()

    object CONFIRM_DOWNLOAD : UiState()
    object START_DOWNLOADING : UiState()
    object DOWNLOADING_FROM_MF : UiState()
    object CONFIRM_INSTALL : UiState()
    object INSTALLING : UiState()
    object INSTALL_COMPLETE : UiState()
    object CONFIRM_CHECK : UiState()
    object CHECKING : UiState()
    object CHECK_COMPLETE : UiState()
    object DATA_FETCHED : UiState()
    object ERROR : UiState()
}
