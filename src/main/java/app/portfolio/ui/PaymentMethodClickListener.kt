package app.portfolio.ui

import android.view.View
import app.exchange.ui2.PaymentMethod
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.exchange.ui2.SelectableItem
import payment.selection.ui.PaymentMethodViewHolder

/**
 * A tap on the bank-transfer row (kind 3): hands the holder's listener a bank transfer with the
 * row's logos and whether the row was selected.
 */
class PaymentMethodClickListener(private val kind: Int, private val holder: Any, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 3) return
        val row = item as SelectableItem.ProviderLogosItem
        (holder as PaymentMethodViewHolder).onSelectPaymentMethodClickListener(
            PaymentMethodSelectorDataModel(PaymentMethod.BANK_TRANSFER(row.providerLogos)), row.isSelected
        )
    }
}
