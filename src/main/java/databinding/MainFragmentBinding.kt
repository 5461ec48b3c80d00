/*
 * Inflates main_fragment without a parent and resolves the grid's RecyclerView and the frame that
 * holds an ad.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.chikke.avengers.R

/**
 * The views of main_fragment.
 */
class MainFragmentBinding(val root: View) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    /**
     * Typed non-null, so a layout without ad_container fails at construction.
     */
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    companion object {
        fun inflate(inflater: LayoutInflater) = MainFragmentBinding(inflater.inflate(R.layout.main_fragment, null, false))
    }
}
