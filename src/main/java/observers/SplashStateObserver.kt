/*
 * Reacts to splash UI states: on DATA_FETCHED it marks navigation ready and starts the ad load and
 * its timeout side by side; on any error or empty state it shows the error text.
 */
package observers

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.chikke.avengers.R
import app.splash.loadads.loadAds
import app.splash.loadads.loadAdsTimeout
import dev.orange.minemodsearth.ui.splash.SplashFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import state.UiState

/**
 * Starts the ad loads once the data is in, or shows the loading error.
 */
class SplashStateObserver(private val fragment: SplashFragment) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        when (value) {
            UiState.DATA_FETCHED -> {
                fragment.navigationReady = true
                // Both coroutines get the same mutable flag object.
                val loadedFlag = Ref.BooleanRef()
                fragment.lifecycleScope.launch { fragment.loadAds(loadedFlag) }
                // Both run in the fragment's lifecycle scope and are cancelled when it is
                // destroyed.
                fragment.lifecycleScope.launch { fragment.loadAdsTimeout(loadedFlag) }
            }
            UiState.ERROR, is UiState.Error, is UiState.Empty -> fragment.loadingText.setText(R.string.error_loading)
            else -> {}
        }
    }
}
