/*
 * Routes one click to one of three actions picked by kind: selecting a fee row, opening an inbox
 * balance alert, or a clipboard copy for a balance item. The owner and argument are untyped, so
 * each branch casts them to the types it needs, and a mismatch throws ClassCastException at click
 * time.
 */
package app.fee

import android.view.View
import app.event.UiEvent
import app.inbox.adapter.InboxAdapter
import inbox.item.InboxBalanceAlertRvModel
import app.media.copyToClipboard
import app.settings.ui.BalanceItemViewHolder
import app.state.FeeListState
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as BindingHolder
import io.noone.androidwallet.ui.settings.BaseSettingsViewModel
import io.noone.singleactivity.ui.mvvm.BaseViewModel

/** Click listener shared by several screens; [kind] selects the action. */
class FeeClickHandler(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val self = owner as BindingHolder<*, *>
                // Clicking a row that is already selected does nothing; only an unselected row is
                // pushed into the view model's feeSelections relay.
                if (!(self.item as FeeListState.FeeRowState).selected) {
                    val item = self.item as FeeListState.FeeRowState
                    ((argument as FeeScreenFragment).viewModel.feeSelections).accept(item)
                }
            }
            // Kind 1 forwards the alert held by the clicked inbox model to the adapter's click
            // handling.
            1 -> (owner as InboxAdapter).onItemClick((argument as InboxBalanceAlertRvModel).alert)
            else -> {
                val fragment = (owner as BalanceItemViewHolder).fragment
                val text: String? = null
                // This item carries no text, so nothing is copied when it is missing.
                val copiedText = text ?: return
                val context = fragment.requireContext()
                context.copyToClipboard(copiedText)
                val model: BaseViewModel = fragment.screenViewModel as BaseSettingsViewModel
                model.events.post(UiEvent.TextEntered("Copied"))
            }
        }
    }
}
