/*
 * Gets the holder's binding by calling OverlayBinding.bind on the row's inflated view.
 */
package exchange

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import bindings2.OverlayBinding

class ExchangePreviewViewHolder : BindingModel() {
    override fun inflateBinding(view: View): ViewBinding {
        return OverlayBinding.bind(view)
    }
}
