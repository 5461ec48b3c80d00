/*
 * Inflates fragment_splash without a parent and resolves its loading text view once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chikke.avengers.R

/**
 * The views of fragment_splash.
 */
class FragmentSplashBinding(val root: View) {
    val loadingTxt: TextView = root.findViewById(R.id.loading_txt)

    companion object {
        // With no parent given, layout params on the XML root are dropped.
        fun inflate(inflater: LayoutInflater) = FragmentSplashBinding(inflater.inflate(R.layout.fragment_splash, null, false))
    }
}
