package lifecycle.binding

import androidx.lifecycle.o_2

/**
 * An [o_2] that provides a [Binding] instance.
 */
interface BindingOwner: o_2 {

    fun getBinding(): Binding
}
