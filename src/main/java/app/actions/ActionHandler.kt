/*
 * Runs one of four callbacks on an untyped target, chosen by kind: restarting a dialog's shake
 * animation, checking whether a deleting item's id equals a string, fading in a PIN label and
 * resetting key images, or converting a dimension resource to pixels. Each branch casts target,
 * and sometimes value, to its expected type.
 */
package app.actions

import app.media.fadeIn
import app.pin.PinScreen
import actions2.TxDetailsAdapter
import inbox.item.DeletingItemModel
import io.noone.androidwallet.R

// Handles one of several callbacks for different screens, selected by kind.
class ActionHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val source = this.target
        return when (kind) {
            0 -> {
                val screen = source as SimpleDialogScreen
                // Cancelling first makes a shake already in progress start over from the
                // beginning.
                screen.shakeAnimation.cancel()
                screen.shakeAnimation.start()
            }
            1 -> (value as DeletingItemModel).id == source as String
            2 -> {
                val pinScreen = source as PinScreen
                fadeIn(pinScreen.binding!!.labelOne)
                for (view in pinScreen.keyViews()) {
                    view.setImageResource(R.drawable.ic_key)
                }
                Unit
            }
            else -> (source as TxDetailsAdapter.ExchangeStepViewHolder).binding.root.resources.getDimensionPixelOffset((value as Int))
        }
    }
}
