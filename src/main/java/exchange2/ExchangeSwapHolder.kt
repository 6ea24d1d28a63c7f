/*
 * Wraps the swap row's LinearLayout root and its icon ImageView in a LinearImageBinding, throwing
 * NullPointerException with the id's resource name if the icon is absent.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import bindings2.LinearImageBinding
import util.ViewBindings as ViewLookup
import app.binding.BindingModel
import v1.ViewBinding

class ExchangeSwapHolder : BindingModel() {

    override fun inflateBinding(view: View): ViewBinding {
        return LinearImageBinding(
            view as LinearLayout,
            ViewLookup.findChildViewById(R.id.icon, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon)),
        )
    }

}
