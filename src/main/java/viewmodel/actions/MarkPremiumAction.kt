package viewmodel.actions

import state.UiState
import dev.orange.minemodsearth.remote.pojo.mods.ModEntity
import dev.orange.minemodsearth.viewmodel.MainViewModel
import state.ClientHolder

class MarkPremiumAction(private val viewModel: MainViewModel): () -> Unit {

    override fun invoke() {
        // A null list still reaches DATA_FETCHED. A true or null status clears premium on every
        // item. With false, indexes 0, 3, 4 and 7 are premium.
        viewModel.modList?.forEachIndexed { index, mod: ModEntity ->
            // while the status is false, the first and last item of every group of four are premium
            mod.premium = ClientHolder.isPremium == false && (index % 4 == 0 || (index + 1) % 4 == 0)
        }
        viewModel.uiState.postValue(UiState.DATA_FETCHED)
    }

}
