/*
 * Runs the splash screen: it starts loading mods, waits for that load and, for non-premium users,
 * an app-open ad, then moves to the main or subscription screen. onCreateView copies the stored
 * rating preference into RatingDialog's flag, calls fetchMods with a key taken from resources, and
 * passes uiState changes to SplashStateObserver. navigateFromSplash runs once per instance.
 * Premium users go straight to navigateWhenReady, and others go through AdsManager.showOpenAd with
 * a callback. navigateWhenReady needs navigationReady to be true and, for non-premium users,
 * openAdDismissed to be set, so it may have to be called again once the missing condition is met.
 */
package dev.orange.minemodsearth.ui.splash

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController

import app.chikke.avengers.R

import databinding.FragmentSplashBinding
import dev.orange.minemodsearth.ui.rateus.RatingDialog
import dev.orange.minemodsearth.viewmodel.MainViewModel

import state.ClientHolder

import observers.SplashStateObserver

import ads.AdsManager

import loadads.LoadAdsFragment
import app.splash.loadads.SplashNavigateCallback

class SplashFragment : LoadAdsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared on every creation so that a dismissal left over from an earlier ad
        // cannot let navigateWhenReady skip the wait for this one.
        AdsManager.openAdDismissed = false
    }

    /**
     * The ViewModel is scoped to the activity's store, factory and extras, so other fragments of
     * the same activity that look it up the same way share this instance.
     */
    private val viewModel by createViewModelLazy(MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    lateinit var loadingText: TextView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSplashBinding.inflate(inflater)
        loadingText = binding.loadingTxt

        val apiKey = getString(R.string.main_api_request)

        // A missing key reads as true, so the rating dialog stays enabled until "rating_dialog" is
        // saved as false.
        RatingDialog.shouldShowRating =
            requireActivity().getPreferences(MODE_PRIVATE).getBoolean("rating_dialog", true)

        viewModel.fetchMods(apiKey)
        getViewModel().uiState.observe(viewLifecycleOwner, SplashStateObserver(this))
        return binding.root
    }

    /**
     * navigationReady gates navigateWhenReady, and navigationStarted stops navigateFromSplash from
     * running more than once.
     */
    var navigationReady = false
    var navigationStarted = false

    /**
     * Java callers see this method as getSharedViewModel.
     */
    @JvmName("getSharedViewModel")
    fun getViewModel(): MainViewModel {
        return viewModel
    }

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun SplashFragment.navigateFromSplash() {
            // This guard keeps repeated state updates from showing the ad or navigating a second
            // time.
            if (navigationStarted) return
            navigationStarted = true

            // isPremium is nullable; null counts as not subscribed and waits for the open ad.
            if (ClientHolder.isPremium == true) {
                navigateWhenReady()
            } else {
                AdsManager.showOpenAd(
                    requireActivity(),
                    SplashNavigateCallback(this@navigateFromSplash)
                )
            }
        }
    }

    fun navigateWhenReady() {
        if (!navigationReady) return

        // For example, if navigationReady is true, isPremium is null and the ad is not yet
        // dismissed, the method returns without navigating.
        if (!AdsManager.openAdDismissed && ClientHolder.isPremium != true) return

        // The splash entry is popped inclusively, so pressing Back on the next screen does not
        // return to it.
        findNavController()
            .popBackStack(R.id.splashFragment, true)
        // Only isPremium == true goes to mainFragment; false or null goes to subFragment.
        if (ClientHolder.isPremium == true) {
            findNavController().navigate(R.id.mainFragment, null)
        } else {
            findNavController().navigate(R.id.subFragment, null)
        }
    }

}
