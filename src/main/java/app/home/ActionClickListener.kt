/*
 * One click listener serves two screens, chosen by kind: kind 0 passes a tapped calendar day to
 * the filter calendar's view model, and any other kind runs a receive-screen icon action picked by
 * the action type's ordinal. kind decides what first and second must be, and a mismatch throws
 * ClassCastException when the click arrives.
 */
package app.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.event.ReceiveEvent
import com.kizitonwose.calendarview.model.CalendarDay as LocalDateHolder
import io.noone.androidwallet.ui.receive.ReceiveAdapter
import io.noone.androidwallet.ui.receive.ReceiveItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // second is the tapped day and first the FilterCalendarFragment, whose view model
                // must be a BalanceViewModel; the date goes to selectedDayState, where it starts
                // or closes the selected range.
                val date = (second as LocalDateHolder).date
                val viewModel = (first as FilterCalendarFragment).viewModel as BalanceViewModel
                viewModel.selectedDayState.accept(date)
            }
            else -> {
                val ordinal = (first as ReceiveItem.Action).type.ordinal
                val holder = second as ReceiveAdapter.IconViewHolder
                // The action type's ordinal picks the branch; an ordinal above 2 throws
                // NoWhenBranchMatchedException.
                when (ordinal) {
                    0 -> {
                        val model = holder.fragment.receiveViewModel
                        val value = model.selectedWallet.value
                        // Copy needs a selected wallet; it copies the first Address item in the
                        // current content and sends nothing when there is none.
                        if (value != null) {
                            model.state.value.content.filterIsInstance<ReceiveItem.Address>().firstOrNull()?.let { model.events.send(ReceiveEvent.Copy(it.address)) }
                        }
                    }
                    1 -> {}
                    2 -> {
                        val model = holder.fragment.receiveViewModel
                        val value = model.selectedWallet.value
                        if (value != null) {
                            // share runs on the IO dispatcher inside the view model's scope, so it
                            // is cancelled when the view model is cleared.
                            model.viewModelScope.launch(Dispatchers.IO) {
                                model.share(value)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
