/*
 * Builds a ConstraintPairBinding by checking three child views in order and stopping at the first
 * one that is missing. Before each lookup, id is set to the view being sought, so the error names
 * that view. The root and the two texts go into the binding.
 */
package exchange

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import bindings2.ConstraintPairBinding

class ExchangeSettingsViewHolder: BindingModel() {
    override fun inflateBinding(view: View): ViewBinding {
        var id = 2131362363
        // The image only has to be present; ConstraintPairBinding does not receive it.
        if ((ViewBindings.findChildViewById<View>(view, 2131362363) as ImageView?) != null) {
            id = 2131363162
            val firstText = ViewBindings.findChildViewById<View>(view, 2131363162) as TextView?
            if (firstText != null) {
                id = 2131363187
                val secondText = ViewBindings.findChildViewById<View>(view, 2131363187) as TextView?
                if (secondText != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return ConstraintPairBinding(view as ConstraintLayout, firstText, secondText)
                }
            }
        }
        // id still holds the lookup that failed, so its resource name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
