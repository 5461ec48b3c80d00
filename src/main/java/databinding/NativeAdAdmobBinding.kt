/*
 * Binds to an already inflated native ad layout instead of inflating one, so bind only looks up
 * the child views by id.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.chikke.avengers.R
import com.google.android.gms.ads.nativead.MediaView

/**
 * The views of native_ad_admob.
 */
class NativeAdAdmobBinding(val root: View) {
    val nativeBody: TextView = root.findViewById(R.id.native_body)
    val nativeCta: Button = root.findViewById(R.id.native_cta)
    val nativeHeadline: TextView = root.findViewById(R.id.native_headline)
    val nativeIcon: ImageView = root.findViewById(R.id.native_icon)
    val nativeMedia: MediaView = root.findViewById(R.id.native_media)
    val nativePrice: TextView = root.findViewById(R.id.native_price)
    val nativePriceCard: View = root.findViewById(R.id.native_price_card)
    val nativeRatingBar: RatingBar = root.findViewById(R.id.native_rating_bar)

    companion object {
        // Each lookup is typed non-null, so a view lacking any of these ids throws on construction
        // instead of failing later when an ad is filled in.
        fun bind(view: View) = NativeAdAdmobBinding(view)
    }
}
