/*
 * Builds an ExchangeInputBinding from the exchange input layout. Top-level children are found by
 * id under the root. The swap selector's children are found under the swap view and gathered into
 * a nested ExchangeSwapBinding. Any missing id throws a NullPointerException naming that id's
 * resource.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ExchangeInputBinding
import bindings.ExchangeSwapBinding
import util.ViewBindings as ViewLookup
import com.airbnb.lottie.LottieAnimationView
import app.binding.BindingModel
import io.noone.ui_components.ui.ResizableHintEditText
import v1.ViewBinding

class ExchangeInputHolder(viewParent: ViewGroup) : BindingModel() {

    override fun inflateBinding(view: View): ViewBinding {
        // The swap view is resolved first because its four children are searched only inside it,
        // not across the whole row.
        val swapView = ViewLookup.findChildViewById<View>(R.id.swap, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.swap))
        // Inside swapView.run, this is the swap view, so its children's lookups and resource names
        // use it; the binding's icon field is filled from the changeIcon id. Every cast throws
        // ClassCastException if the view found has another class, including a swap root that is
        // not a ConstraintLayout.
        return ExchangeInputBinding(
            swap = swapView.run {
                ExchangeSwapBinding(
                    title = ViewLookup.findChildViewById(R.id.title, this) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title)),
                    additionalImage = ViewLookup.findChildViewById(R.id.additionalImage, this) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.additionalImage)),
                    icon = ViewLookup.findChildViewById(R.id.changeIcon, this) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.changeIcon)),
                    image = ViewLookup.findChildViewById(R.id.image, this) as ImageView?
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.image)),
                    root = this as ConstraintLayout,
                )
            },
            editText = ViewLookup.findChildViewById(R.id.editText, view) as ResizableHintEditText?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editText)),
            message = ViewLookup.findChildViewById(R.id.message, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.message)),
            caption = ViewLookup.findChildViewById(R.id.caption, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.caption)),
            loader = ViewLookup.findChildViewById(R.id.loader, view) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loader)),
            viewInputCurtain = ViewLookup.findChildViewById(R.id.inputCurtain, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.inputCurtain)),
            messageContainer = ViewLookup.findChildViewById(R.id.messageContainer, view)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.messageContainer)),
            root = view as ConstraintLayout,
        )
    }

}
