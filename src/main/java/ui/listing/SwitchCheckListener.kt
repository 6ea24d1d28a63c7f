package ui.listing

import android.widget.CompoundButton
import app.transactions.TransactionsSwitcherRvModel
import rvmodels.TransactionType

/** A switch row turned on or off: hands the adapter's listener the matching choice. */
class SwitchCheckListener(
    private val adapter: ItemAdapter,
    private val item: TransactionsSwitcherRvModel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked != item.isSwitched) adapter.listener.invoke(if (isChecked) TransactionType.ENABLED else TransactionType.DISABLED)
    }
}
