/*
 * Builds a ConstraintTextBinding after checking in order that three child views exist. Before each
 * lookup, id is set to the view being sought, so a failure names the first one that is missing.
 * Only the root and the two texts go into the binding.
 */
package exchange

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import bindings2.ConstraintTextBinding

class ExchangeSubParameterViewHolder : BindingModel() {
    override fun inflateBinding(view: View): ViewBinding {
        var id = 2131362958
        val firstText = ViewBindings.findChildViewById<View>(view, 2131362958) as TextView?
        if (firstText != null) {
            id = 2131363162
            val secondText = ViewBindings.findChildViewById<View>(view, 2131363162) as TextView?
            if (secondText != null) {
                id = 2131363276
                // The third view only has to be present and is not kept in the binding.
                if (ViewBindings.findChildViewById<View>(view, 2131363276) != null) {
                    return ConstraintTextBinding(view as ConstraintLayout, firstText, secondText)
                }
            }
        }
        // Example: if secondText is missing, id is still 2131363162, and that resource name goes
        // into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
