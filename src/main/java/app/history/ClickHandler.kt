/*
 * Routes a view click by clickType: 0 sends a failed transaction's tx to the presenter's
 * onTxClick, and any other value passes the event item to onItemClick.
 */
package app.history

import android.view.View
import app.history2.ClickEvent
import app.history2.ClickTarget

class ClickHandler(
    private val clickType: Int,
    private val targetReference: Any?,
    private val emitterReference: Any?
) : View.OnClickListener {
    override fun onClick(
        view: View? // unused
    ) = when (clickType) {
        0 -> run {
            // The casts are unchecked, so references that do not match clickType throw
            // ClassCastException.
            val feeHolderReference = targetReference as FeeHolder
            val emitter = emitterReference as HistoryItem.TransactionItem.Failed
            feeHolderReference.presenter.onTxClick(emitter.tx)
        }
        else -> run {
            val targetReference = targetReference as ClickTarget
            val emitter = emitterReference as ClickEvent
            targetReference.onItemClick.invoke(emitter.item)
        }
    }
}
