/*
 * Builds its view in code: one vertical LinearLayout inside a ScrollView, with an item_more_app
 * view inflated for each entry of MoreApps, which is iterated directly.
 */
package moremods

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.chikke.avengers.R
import com.bumptech.glide.Glide
import dev.orange.minemodsearth.remote.pojo.moreapps.MoreApps

/**
 * Lists the other apps, each with its image and name; a tap opens its url.
 */
class MoreAppsDialog(private val moreApps: MoreApps) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (app in moreApps) {
            // Inflated against the list to get its layout params, but attachToRoot is false, so
            // the addView below adds it exactly once.
            val item = inflater.inflate(R.layout.item_more_app, list, false)
            item.findViewById<TextView>(R.id.app_name).text = app.name
            // Glide is tied to this fragment, so the image loads stop with its lifecycle.
            Glide.with(this).load(app.img).into(item.findViewById<ImageView>(R.id.app_image))
            // Each listener captures its own app's url.
            item.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.url))) }
            list.addView(item)
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
