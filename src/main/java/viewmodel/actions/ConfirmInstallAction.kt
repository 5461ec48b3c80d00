/*
 * Moves the view model to the confirm-install UI state and stores the install info's query as its
 * last query.
 */
package viewmodel.actions

import state.UiState
import dev.orange.minemodsearth.app.ads.internal.InstallInfo
import dev.orange.minemodsearth.viewmodel.MainViewModel

class ConfirmInstallAction(private val viewModel: MainViewModel, private val installInfo: InstallInfo): () -> Unit {

    override fun invoke() {
        viewModel.uiState.postValue(UiState.CONFIRM_INSTALL)
        viewModel.lastQuery = installInfo.query
    }

}
