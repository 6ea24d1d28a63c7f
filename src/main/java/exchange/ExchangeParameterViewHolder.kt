/*
 * Builds an InfoBinding by looking up the required child views one at a time and stopping at the
 * first one that is missing. Before each lookup, id is set to the view being sought, so the error
 * names the first view that could not be found. Only when all five are present is the binding
 * returned.
 */
package exchange

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.BindingModel
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.CircularProgressIndicator
import bindings2.InfoBinding

class ExchangeParameterViewHolder : BindingModel() {
    override fun inflateBinding(view: View): ViewBinding {
        var id = 2131362037
        // This view only has to exist; it is not passed to InfoBinding.
        if ((ViewBindings.findChildViewById<View>(view, 2131362037) as ConstraintLayout?) != null) {
            id = 2131362639
            val indicator = ViewBindings.findChildViewById<View>(view, 2131362639) as CircularProgressIndicator?
            if (indicator != null) {
                id = 2131362958
                val firstText = ViewBindings.findChildViewById<View>(view, 2131362958) as TextView?
                if (firstText != null) {
                    id = 2131363162
                    val secondText = ViewBindings.findChildViewById<View>(view, 2131363162) as TextView?
                    if (secondText != null) {
                        id = 2131363277
                        val animationView = ViewBindings.findChildViewById<View>(view, 2131363277) as LottieAnimationView?
                        if (animationView != null) {
                            // The root itself must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            return InfoBinding(view as ConstraintLayout, indicator, firstText, secondText, animationView)
                        }
                    }
                }
            }
        }
        // Example: if the indicator lookup returns null, id is still 2131362639, and that resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
