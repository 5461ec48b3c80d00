/*
 * Inflates fragment_sub without a parent and resolves its disclaimer, subscribe button and refuse
 * text once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.chikke.avengers.R

/**
 * The views of fragment_sub.
 */
class FragmentSubBinding(val root: View) {
    val textViewDisclaimer: TextView = root.findViewById(R.id.text_view_disclaimer)
    val buttonSubscribe: Button = root.findViewById(R.id.button_subscribe)
    val textViewRefuse: TextView = root.findViewById(R.id.text_view_refuse)

    companion object {
        // The lookups run in the constructor and are typed non-null, so a layout missing any of
        // these ids fails here rather than later.
        fun inflate(inflater: LayoutInflater) = FragmentSubBinding(inflater.inflate(R.layout.fragment_sub, null, false))
    }
}
