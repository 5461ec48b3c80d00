package dev.orange.minemodsearth.ui.main

import adapter.ModsAdapter
import ads.AdsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.chikke.avengers.R
import state.ClientHolder
import com.google.android.gms.ads.nativead.NativeAdView
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import common.ActivityHelper
import common.BaseFragment
import common.GridItemDecoration
import databinding.MainFragmentBinding
import databinding.NativeAdAdmobBinding
import dev.orange.minemodsearth.viewmodel.MainViewModel

class MainFragment : BaseFragment() {

    private val viewModel: MainViewModel by activityViewModels()
    lateinit var binding: MainFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainFragmentBinding.inflate(inflater)
        val helper = ActivityHelper(requireActivity())
        val adapter = ModsAdapter(helper)
        // The list comes from the activity-scoped view model, so the activity and this fragment
        // share it.
        adapter.items = viewModel.mods
        adapter.notifyDataSetChanged()
        val gridLayoutManager =
            GridLayoutManager(requireContext(), 2)
            binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.addItemDecoration(GridItemDecoration())
        binding.recyclerView.adapter = adapter

        fun placeNativeAd() {
            // Only an explicit true hides the slot. Any other value goes on to place an ad.
            if(ClientHolder.isPremium==true)
            {
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                return
            }
            binding.adContainer.visibility = View.VISIBLE
            // The AdMob ad takes priority. The Yandex ad is used only when this one is null.
            val ad = AdsManager.nativeAd
            val yandexAd = AdsManager.yandexNativeAd
            if (ad != null) {

                // Clearing first keeps at most one ad view in the container.
                binding.adContainer.removeAllViews()
                // Inflated without a parent because it is added to the container by hand below.
                val nativeAdLayout = layoutInflater.inflate(R.layout.native_ad_admob, null, false) as NativeAdView
                val adBinding = NativeAdAdmobBinding.bind(nativeAdLayout)
                val body = adBinding.nativeBody
                val callToAction = adBinding.nativeCta
                val headLine = adBinding.nativeHeadline
                val icon = adBinding.nativeIcon
                val mediaView = adBinding.nativeMedia
                val price = adBinding.nativePrice
                val priceCard = adBinding.nativePriceCard
                val ratingBar = adBinding.nativeRatingBar
                headLine.text = ad.headline
                body.text = ad.body
                if (ad.starRating != null) {
                    // With no rating, the bar keeps the visibility set in the layout.
                    ratingBar.rating = ad.starRating.toFloat()
                    ratingBar.visibility = View.VISIBLE
                }

                /**
                 * The MediaView is shown only if the ad has media content; then the icon is hidden.
                 * Otherwise the ad's icon drawable is shown and the MediaView is hidden.
                 */
                if (ad.mediaContent != null) {
                    // Asset views must be registered on the NativeAdView before setNativeAd is
                    // called below.
                    nativeAdLayout.mediaView = mediaView
                    mediaView.setMediaContent(ad.mediaContent!!)
                    icon.visibility = View.GONE
                } else if (ad.icon != null) {
                    icon.setImageDrawable(ad.icon!!.drawable)
                    mediaView.visibility = View.GONE
                }

                if (!ad.price.isNullOrBlank()) {
                    price.setText(ad.price)
                    priceCard.visibility = View.VISIBLE
                }
                callToAction.text = ad.callToAction
                nativeAdLayout.callToActionView = callToAction

                // This comes last so the ad binds to every asset view registered above.
                nativeAdLayout.setNativeAd(ad)
                binding.adContainer.addView(nativeAdLayout)
            } else if (yandexAd != null) {
                binding.adContainer.removeAllViews()
                // The ad has loaded, so it is shown now.
                val nativeBannerView = NativeBannerView(requireContext())
                nativeBannerView.setAd(yandexAd)
                binding.adContainer.addView(nativeBannerView)
            } else {
                // No ad is ready, so the slot is hidden and a load is requested. placeNativeAd
                // runs only at view creation, so a newly loaded ad appears only when the view is
                // created again.
                binding.adContainer.removeAllViews()
                binding.adContainer.visibility = View.GONE
                AdsManager.loadNativeAd(requireContext())
            }
        }

        placeNativeAd()
        return binding.root
    }
}
