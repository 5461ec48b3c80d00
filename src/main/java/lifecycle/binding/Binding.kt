/*
 * A contract for view holders that expose only their root view.
 */
package lifecycle.binding

import android.view.View

/**
 * A screen's views, reached through their root.
 */
interface Binding {
    val root: View
}
