package app.binding

import android.view.View
import com.airbnb.epoxy.s_2
import v1.a_2

abstract class BindingModel<T : a_2> : s_2() {
    /**
     * Must be assigned through inflateBinding before use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun inflateBinding(view: View): T
}
