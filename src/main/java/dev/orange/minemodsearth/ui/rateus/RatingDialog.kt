package dev.orange.minemodsearth.ui.rateus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController

import app.chikke.avengers.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import bindings.DialogRatingBinding

import rating.RatingChangeListener

class RatingDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Exposed as a plain static field; SplashFragment overwrites it from stored preferences on
         * each splash.
         */
        @JvmField
        var shouldShowRating = true
    }

    lateinit var binding: DialogRatingBinding
    var hostActivity: FragmentActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity()
        val v: View = inflater.inflate(R.layout.dialog_rating, null, false)
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
        var i = R.id.buttonBack
        val g = v.findViewById<View>(R.id.buttonBack)
        if (g != null) {
            val buttonBack = g as MaterialButton
            i = R.id.buttonRate
            val g2 = v.findViewById<View>(R.id.buttonRate)
            if (g2 != null) {
                val buttonRate = g2 as MaterialButton
                i = R.id.ratingBar
                val g3 = v.findViewById<View>(R.id.ratingBar)
                if (g3 != null) {
                    // The layout's root must be a LinearLayout or this cast throws.
                    binding =
                        DialogRatingBinding(v as LinearLayout, buttonBack, buttonRate, g3 as RatingBar)
                    return binding.root
                }
            }
        }
        val resourceName = v.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset before the listener is attached, so this assignment never reaches
        // RatingChangeListener.
        binding.ratingBar.rating = 0f
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

        binding.buttonRate.setOnClickListener {
            navigateToDeepLink()
        }

        binding.buttonBack.setOnClickListener {
            navigateToDeepLink()
        }
    }

    fun navigateToDeepLink() {
        // Goes up one level; when this is the only destination, relaunches the deep link's parent stack
        findNavController().navigateUp()
    }
}
