/*
 * Posts the error UI state for any throwable it receives, without using the throwable itself.
 */
package viewmodel.actions

import state.UiState
import dev.orange.minemodsearth.viewmodel.MainViewModel

class SetErrorStateAction(private val viewModel: MainViewModel): (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.uiState.postValue(UiState.ERROR)
    }

}
