/*
 * Shows the subscription offer screen and lets the user buy or decline it. When the view is
 * created, the disclaimer text is filled with the price and a readable billing period taken from
 * BillingUtils.skuDetails. The subscribe button starts billing through BillingUtils, and the
 * refuse link leaves the screen. On the first refusal in the process, it also opens the main
 * screen.
 */
package dev.orange.minemodsearth.ui.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.chikke.avengers.R
import billing.BillingUtils
import databinding.FragmentSubBinding
import dev.orange.minemodsearth.viewmodel.MainViewModel

class SubFragment : Fragment() {

    /**
     * The binding is inflated lazily with the fragment's own inflater and kept for the fragment's
     * life, so onCreateView just hands back its root.
     */
    val binding by lazy {
        FragmentSubBinding.inflate(layoutInflater)
    }
    private val viewModel by activityViewModels<MainViewModel>()

    companion object {
        // Static and shared by every instance for the whole process, so only the first refusal
        // opens the main screen.
        @JvmField
        var firstLaunch = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textViewDisclaimer.text = getString(R.string.disclaimer_text).format(
            BillingUtils.skuDetails?.price ?: "",
            with(requireContext()) {
                // ISO-8601 period such as "P1M": the count sits between 'P' and the unit letter
                val subscriptionPeriod = BillingUtils.skuDetails?.subscriptionPeriod ?: ""
                // With no sku details, the period is empty and the second format argument is an
                // empty string.
                if (subscriptionPeriod.isNotEmpty()) {
                    val period = subscriptionPeriod.last()
                    // For "P3M", number is 3 and period is 'M'.
                    val number = subscriptionPeriod.substring(1, subscriptionPeriod.lastIndex).toInt()
                    var s = when(period) {
                        'D' -> resources.getQuantityString(R.plurals.day, number)
                        'W' -> resources.getQuantityString(R.plurals.week, number)
                        'M' -> resources.getQuantityString(R.plurals.month, number)
                        'Y' -> resources.getQuantityString(R.plurals.year, number)
                        else -> ""
                    }
                    // Only counts above one get a prefix: "P3M" becomes "3 " plus the month
                    // plural, while "P1M" keeps just the plural word.
                    if (number > 1) s = "$number $s"
                    s
                } else {
                    ""
                }
            }
        )
        binding.buttonSubscribe.setOnClickListener {
            // Billing is initialised again on every click, right before launch.
            BillingUtils.init(requireContext())
            BillingUtils.launchBilling(requireContext())
        }
        binding.textViewRefuse.setOnClickListener {
            navigateToMain()
        }
    }

    fun navigateToMain() {
        // The subscription screen is always popped first; the main screen is then pushed only on
        // the first call.
        findNavController().popBackStack()
        if (firstLaunch) {
            firstLaunch = false
            findNavController().navigate(R.id.mainFragment)
        }
    }
}
