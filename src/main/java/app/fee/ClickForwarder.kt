/*
 * Routes a view click to one of two handlers chosen by caseIndex, casting target and host to the
 * types that case expects. Case 0 forwards a fee item to the fee screen presenter's selections.
 * Any other index builds a date and pushes it into the balance view model's state changes.
 */
package app.fee

import android.view.View
import app.datepicker.DatePickerState
import app.home.BalanceViewModel
import app.home.FilterCalendarFragment
import app.rx.emit as bind
import app.state.FeeListState
import java.time.LocalDate

class ClickForwarder(
    private val caseIndex: Int,
    private val target: Any,
    private val host: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val loaded = target as FeeListState.FeeItem
                val fragment = host as FeeScreenFragment
                // Clicks on an item that is still loading are dropped silently.
                if (loaded.isLoading.not()) {
                    fragment.presenter.feeSelections.bind(loaded)
                }
            }
            else -> {
                // This always uses the first day of the chosen month.
                val dateState = host as DatePickerState
                // LocalDate.of accepts months 1 to 12, so the +1 turns a picker month of 0 into
                // month 1. A picker month outside 0..11 would make LocalDate.of throw
                // DateTimeException.
                val localDate =
                    LocalDate.of(
                        dateState.year,
                        dateState.datePicker.month + 1,
                        1,
                    )
                (target as FilterCalendarFragment).presenter.let {
                    (it as BalanceViewModel).changesState.bind(localDate)
                }
            }
        }
    }
}
