/*
 * Wraps the title row's LinearLayout root and its text TextView in a LinearTextBinding, throwing
 * NullPointerException with the id's resource name if the text view is absent.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import bindings2.LinearTextBinding
import util.ViewBindings as ViewLookup
import app.binding.BindingModel
import v1.ViewBinding

class ExchangeTitleHolder : BindingModel() {

    override fun inflateBinding(view: View): ViewBinding {
        return LinearTextBinding(
            view as LinearLayout,
            ViewLookup.findChildViewById(R.id.text, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text)),
        )
    }

}
