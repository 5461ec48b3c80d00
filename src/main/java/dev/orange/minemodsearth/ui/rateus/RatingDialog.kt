/*
 * Shows a bottom sheet with a rating bar and two buttons, and binds the inflated layout by hand.
 * onCreateView looks up each required child view in turn, builds the binding, and throws if any of
 * them is absent. onViewCreated then resets the rating, attaches a RatingChangeListener that
 * receives this dialog, and makes both buttons leave through the navigation controller. The
 * binding is only valid after onCreateView has returned, and onViewCreated relies on that.
 */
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

    /**
     * This flag is shared by every instance for the whole process; SplashFragment sets it from the
     * activity's preferences.
     */
    companion object {
        @JvmField
        var shouldShowRating = true
    }

    lateinit var binding: DialogRatingBinding
    /**
     * This is set in onCreateView and is not cleared anywhere in this class.
     */
    var hostActivity: FragmentActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        hostActivity = requireActivity()
        // The layout is inflated with no parent, so its root must be a LinearLayout for the cast
        // when the binding is built.
        val v: View = inflater.inflate(R.layout.dialog_rating, null, false)
        // missingId holds the ID currently being looked up, so the exception below names the first
        // missing view.
        var missingId = R.id.buttonBack
        val backView = v.findViewById<View>(R.id.buttonBack)
        if (backView != null) {
            val buttonBack = backView as MaterialButton
            missingId = R.id.buttonRate
            val rateView = v.findViewById<View>(R.id.buttonRate)
            if (rateView != null) {
                val buttonRate = rateView as MaterialButton
                missingId = R.id.ratingBar
                val ratingView = v.findViewById<View>(R.id.ratingBar)
                if (ratingView != null) {
                    binding =
                        DialogRatingBinding(v as LinearLayout, buttonBack, buttonRate, ratingView as RatingBar)
                    return binding.root
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then names that view;
        // for example, if buttonRate is absent, it still holds R.id.buttonRate.
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The rating is reset before the listener is attached, so the reset itself is not reported
        // to RatingChangeListener.
        binding.ratingBar.rating = 0f
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

        // Rate and Back do the same thing here: both leave the sheet by navigating up.
        binding.buttonRate.setOnClickListener {
            navigateUp()
        }

        binding.buttonBack.setOnClickListener {
            navigateUp()
        }
    }

    fun navigateUp() {
        // Goes up one level; when this is the only destination, relaunches the deep link's parent stack
        findNavController().navigateUp()
    }
}
