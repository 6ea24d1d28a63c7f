/*
 * Turns the already inflated phrase-import screen root into a ScreenRalsaTecBinding, and serves as
 * the fragment's binding factory. Seven ids are searched in order with
 * WalletPairingHelper.findViewByIdRecursive. missingId is updated before each search, so a failure
 * reports the right resource name. The last view found is bound as the toolbar include.
 */
package app.ralsatec

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.androidwallet.databinding.ToolbarBtnBackBinding as IncludedBinding
import app.wallet7.WalletPairingHelper
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import io.noone.androidwallet.databinding.ScreenRalsaTecBinding
import io.noone.androidwallet.ui.login.ralsatec.CustomMaterialInputTextLayout
import kotlin.jvm.internal.FunctionReferenceImpl as l_2

/**
 * Binds an already inflated view to ScreenRalsaTecBinding, checking every required child
 * view.
 */
class RalsaTecBinder(
    FunctionReference: Int,
    javaClass: Class<*>,
    name: String,
    visibility: String,
    number: Int
) : l_2(
    FunctionReference,
    javaClass,
    name,
    visibility,
    number
), Function1<View, Any?> {

    /**
     * The return type narrows Function1's Any? result to the concrete binding.
     */
    override fun invoke(view: View): ScreenRalsaTecBinding {
        // Tracks the id of the view being looked up, for the error message
        var missingId = 2131361933
        val button = WalletPairingHelper.findViewByIdRecursive(2131361933, view) as MaterialButton?
        if (button != null) {
            missingId = 2131362193
            val editText = WalletPairingHelper.findViewByIdRecursive(2131362193, view) as TextInputEditText?
            if (editText != null) {
                missingId = 2131362204
                val flexboxLayout = WalletPairingHelper.findViewByIdRecursive(2131362204, view) as FlexboxLayout?
                if (flexboxLayout != null) {
                    missingId = 2131362825
                    val inputLayout =
                        WalletPairingHelper.findViewByIdRecursive(2131362825, view) as CustomMaterialInputTextLayout?
                    if (inputLayout != null) {
                        missingId = 2131362983
                        // This TextView and the next one are only checked for presence and are not
                        // passed to the binding.
                        if ((WalletPairingHelper.findViewByIdRecursive(2131362983, view) as TextView?) != null) {
                            missingId = 2131363162
                            if ((WalletPairingHelper.findViewByIdRecursive(2131363162, view) as TextView?) != null) {
                                missingId = 2131363259
                                val includedView = WalletPairingHelper.findViewByIdRecursive(2131363259, view)
                                if (includedView != null) {
                                    // The toolbar binding is built from the found include view
                                    // through ToolbarBtnBackBinding.bind, imported as
                                    // IncludedBinding.
                                    val toolbarBinding = IncludedBinding.bind(includedView)
                                    // The root is cast to ConstraintLayout, so a view of any other
                                    // type throws ClassCastException.
                                    return ScreenRalsaTecBinding(view as ConstraintLayout, button, editText, flexboxLayout, inputLayout, toolbarBinding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first id whose search returned null.
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The shared instance whose invoke RalsaTecFragment.createBindingFactory returns.
         */
        val INSTANCE = RalsaTecBinder(1, ScreenRalsaTecBinding::class.java, "bind", "bind(Landroid/view/View;)Lio/noone/androidwallet/databinding/ScreenRalsaTecBinding;", 0)
    }
}
