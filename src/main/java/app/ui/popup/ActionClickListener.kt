/*
 * Routes one click to one of three handlers picked by an integer kind, casting the untyped holder
 * and model to the types that branch needs.
 */
package app.ui.popup

import android.view.View
import app.about.items.AboutItemRvModel
import app.about.ui.AppCardViewHolder
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.exchange.ui2.SelectableItem
import payment.selection.ui.PaymentIconViewHolder
import app.ui.popup2.ActionPopupModel as PopupMessageModel
import io.noone.androidwallet.ui.mainscreen.MainActivity

class ActionClickListener(
    private val kind: Int,
    private val holder: Any,
    private val popupModel: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // kind 0 passes the click to ActionPopupClickListener, kind 1 reports the payment method
        // with its selection state, and any other value runs the about item's action. If kind and
        // the argument types do not match, the cast throws ClassCastException at click time.
        when (kind) {
            0 -> ActionPopupClickListener(holder as PopupMessageModel, popupModel as MainActivity).onClick(v)
            1 -> {
                // This local shadows the constructor field with the cast model.
                val popupModel = popupModel as SelectableItem.PaymentMethodItem
                val activityHolder = holder as PaymentIconViewHolder
                activityHolder.onPaymentMethodClickListener(
                    PaymentMethodSelectorDataModel(
                        popupModel.paymentMethod
                    ), popupModel.isSelected
                )
            }
            else -> {
                val actionHandler = holder as AppCardViewHolder
                actionHandler.itemClickListener(
                    (popupModel as AboutItemRvModel).action
                )
            }
        }
    }
}
