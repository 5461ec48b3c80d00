/*
 * Responds only to user changes: it stores the opt-out in the activity's private preferences and
 * in RatingDialog's static flag, opens the store for high ratings, then navigates up.
 */
package rating

import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.net.Uri
import android.widget.RatingBar
import dev.orange.minemodsearth.ui.rateus.RatingDialog

/**
 * A rating by the user is kept so that the prompt stops; 4 or 5 stars open the app's store page.
 * Then the dialog closes.
 */
class RatingChangeListener(private val dialog: RatingDialog) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Programmatic changes, such as a restored rating, are ignored.
        if (!fromUser) return
        // With no host activity, nothing is stored and the dialog stays open.
        val activity = dialog.hostActivity ?: return
        activity.getPreferences(MODE_PRIVATE).edit().putBoolean("rating_dialog", false).apply()
        RatingDialog.shouldShowRating = false
        // 3.5 stars stays in the app; 4.0 and above go to the store.
        if (rating >= 4) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        }
        dialog.navigateUp()
    }
}
