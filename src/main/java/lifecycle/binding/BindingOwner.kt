package lifecycle.binding

import androidx.lifecycle.LifecycleOwner

/**
 * A [LifecycleOwner] that provides a [Binding] instance.
 */
interface BindingOwner: LifecycleOwner {

    fun getBinding(): Binding
}
