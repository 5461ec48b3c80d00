/*
 * Looks up the mod screen's views once from an inflated root and routes four button clicks to
 * whichever ModActions is set.
 */
package databinding

import actions.ModActions
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.chikke.avengers.R

/**
 * The views of fragment_mod; setting actions wires its buttons.
 */
class FragmentModBinding(val root: View) {
    val modTitle: TextView = root.findViewById(R.id.mod_title)
    val featuredImage: ImageView = root.findViewById(R.id.featured_image)
    val subscribeButton: Button = root.findViewById(R.id.subscribe_button)

    var actions: ModActions? = null
        set(value) {
            field = value
            // Each click uses the value captured when the setter ran; setting null leaves
            // listeners attached that do nothing.
            subscribeButton.setOnClickListener { value?.onDownloadClick() }
            root.findViewById<View>(R.id.about_button).setOnClickListener { value?.showAboutDialog() }
            root.findViewById<View>(R.id.how_to_button).setOnClickListener { value?.showHowToDialog() }
            root.findViewById<View>(R.id.more_mods_button).setOnClickListener { value?.showMoreMods() }
        }

    companion object {
        /**
         * Inflated with no parent, so layout params declared on the XML root are not applied until
         * a parent adds the view.
         */
        fun inflate(inflater: LayoutInflater) = FragmentModBinding(inflater.inflate(R.layout.fragment_mod, null, false))
    }
}
