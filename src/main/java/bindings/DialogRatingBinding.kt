package bindings

import android.widget.LinearLayout
import android.widget.RatingBar
import com.google.android.material.button.MaterialButton

/**
 * The views of dialog_rating.
 */
class DialogRatingBinding(
    val root: LinearLayout,
    val buttonBack: MaterialButton,
    val buttonRate: MaterialButton,
    val ratingBar: RatingBar
)
