package viewmodel.actions

import state.UiState
import dev.orange.minemodsearth.app.ads.internal.InstallInfo
import dev.orange.minemodsearth.viewmodel.MainViewModel

class ConfirmInstallAction(viewModel: MainViewModel, installInfo: InstallInfo): () -> Unit {

    private val viewModel = viewModel
    private val installInfo = installInfo

    override fun invoke() {
        viewModel.uiState.postValue(UiState.CONFIRM_INSTALL)
        // The install's query is kept on the view model; a null query is stored as null.
        viewModel.lastQuery = installInfo.query as String?
    }

}
