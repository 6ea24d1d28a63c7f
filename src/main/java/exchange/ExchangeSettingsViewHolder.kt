package exchange

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import bindings2.ConstraintPairBinding

class ExchangeSettingsViewHolder: BindingModel() {
    override fun inflateBinding(view: View): ViewBinding {
        // Each id is set before its lookup so the thrown message names the exact missing view.
        var id = 2131362363
        // The ImageView must exist in the layout but is not kept in the binding.
        if ((O6.a_2.b(2131362363, view) as ImageView?) != null) {
            id = 2131363162
            val firstText = O6.a_2.b(2131363162, view) as TextView?
            if (firstText != null) {
                id = 2131363187
                val secondText = O6.a_2.b(2131363187, view) as TextView?
                if (secondText != null) {
                    // The root must be a ConstraintLayout or the cast throws ClassCastException.
                    return ConstraintPairBinding(view as ConstraintLayout, firstText, secondText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
