/*
 * Shows a promo code confirmation that states the code's expiration date and binds its single
 * button to the presentation model's click action. newInstance stores the date in the arguments
 * under "args_expiration_date", and the expirationDate delegate reads it back under that same key,
 * so the two strings must match. The screen creates an EmptyFragmentArgs presenter and
 * bindPresenter casts to that type, so both methods must agree on it. PromocodeAcceptedBinder
 * builds the view binding, requiring three views and keeping two of them.
 */
package app.promocode

import me.dmdev.rxpm.bindTo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.KeyboardAwareFragment
import app.bundle.StringBundleValue
import app.wallet7.WalletPairingHelper
import clicks.ViewClicks
import com.google.android.material.button.MaterialButton
import io.noone.androidwallet.databinding.ScreenPromocodeAcceptedBinding
import me.dmdev.rxpm.PresentationModel as ActionUtils

class PromocodeAcceptedScreen : KeyboardAwareFragment<ActionUtils, ScreenPromocodeAcceptedBinding>(2131558606) {

    companion object {
        fun newInstance(expirationDate: String): PromocodeAcceptedScreen =
            PromocodeAcceptedScreen().apply {
                arguments = Bundle().apply {
                    this.putString("args_expiration_date", expirationDate)
                }
            }
    }

    private val expirationDate: String by StringBundleValue("args_expiration_date")

    override fun createBindingFactory(): (View) -> ScreenPromocodeAcceptedBinding =
        PromocodeAcceptedBinder.instance

    override fun createPresenter(): ActionUtils = EmptyFragmentArgs()

    override fun bindPresenter(presenter: ActionUtils) {
        val emptyFragmentArgs = presenter as EmptyFragmentArgs

        // The resource string is the format pattern and the date is its one argument, so the
        // pattern needs a placeholder for the date to appear.
        binding!!.label.text = String.format(
            getString(2131952772),
            expirationDate
        )

        // Every click of the button is forwarded to the presenter's clickAction.
        ViewClicks.clicks(binding!!.button) bindTo emptyFragmentArgs.clickAction
    }

    /**
     * Single shared stateless binder. It checks the button, then a view it only requires to exist,
     * then the message text, and throws NullPointerException with the resource name of the first
     * id that is missing or has the wrong type.
     */
    class PromocodeAcceptedBinder private constructor() : Function1<View, ScreenPromocodeAcceptedBinding> {
        override fun invoke(p0: View): ScreenPromocodeAcceptedBinding {
            val i2 = 2131361932
            val mbDone = WalletPairingHelper.findViewByIdRecursive(i2, p0) as? MaterialButton
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        p0.resources.getResourceName(i2)
                    )
                )

            val i = 2131362307
            val findViewByIdRecursive = WalletPairingHelper.findViewByIdRecursive(i, p0)
            if (findViewByIdRecursive != null) {
                val i3 = 2131362950
                val tvMessage =
                    WalletPairingHelper.findViewByIdRecursive(i3, p0) as? TextView
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                p0.resources.getResourceName(i3)
                            )
                        )

                // The root must be a ConstraintLayout; otherwise the cast throws
                // ClassCastException.
                return ScreenPromocodeAcceptedBinding(
                    p0 as ConstraintLayout,
                    mbDone,
                    tvMessage
                )
            }

            // Reached only when the middle view, checked but not kept, is missing.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    p0.resources.getResourceName(i)
                )
            )
        }

        companion object {
            val instance = PromocodeAcceptedBinder()
        }
    }
}
