/*
 * Epoxy holder base that, on bindView, stores the subclass's inflateBinding result in binding;
 * reading binding before that throws.
 */
package app.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

abstract class BindingModel : EpoxyHolder() {
    lateinit var binding: ViewBinding

    abstract fun inflateBinding(view: View): ViewBinding

    override fun bindView(itemView: View) {
        binding = inflateBinding(itemView)
    }
}
