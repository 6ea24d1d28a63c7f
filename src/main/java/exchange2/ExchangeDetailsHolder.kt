/*
 * Turns the inflated exchange-details layout into an ExchangeDetailsBinding. It finds each
 * required child by id and throws a NullPointerException naming the id's resource name when one is
 * absent. It then casts the root to ConstraintLayout.
 */
package exchange2

import io.noone.androidwallet.R
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ExchangeDetailsBinding
import util.ViewBindings as ViewLookup
import com.airbnb.lottie.LottieAnimationView
import app.binding.BindingModel
import v1.ViewBinding

class ExchangeDetailsHolder : BindingModel() {

    override fun inflateBinding(view: View): ViewBinding {
        // The two barriers are only checked for presence and then dropped; they never reach the
        // binding, yet removing either from the layout still makes this method throw.
        ViewLookup.findChildViewById(R.id.topBarrier, view) as Barrier?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.topBarrier))
        ViewLookup.findChildViewById(R.id.endBarrier, view) as Barrier?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.endBarrier))
        // Each field is looked up and cast to the type the binding expects, so a view with the
        // right id but another class fails with ClassCastException instead of the
        // NullPointerException used for absence.
        return ExchangeDetailsBinding(
            transactionCostValue = ViewLookup.findChildViewById(R.id.transactionCostValue, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.transactionCostValue)),
            recommendedSlippageValue = ViewLookup.findChildViewById(R.id.recommendedSlippageValue, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recommendedSlippageValue)),
            fromValue = ViewLookup.findChildViewById(R.id.fromValue, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fromValue)),
            toValue = ViewLookup.findChildViewById(R.id.toValue, view) as TextView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toValue)),
            loader = ViewLookup.findChildViewById(R.id.loader, view) as LottieAnimationView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loader)),
            root = view as ConstraintLayout,
        )
    }

}
