package adapters

import adapter.PaymentSelectionAdapter.OnPaymentMethodClickListener
import android.view.ViewGroup
import app.exchange.ui2.FeeResult
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import databinding.PaymentIconItemBinding
import databinding.PaymentMethodItemBinding
import payment.selection.ui.PaymentIconViewHolder
import payment.selection.ui.PaymentMethodViewHolder

/**
 * The buy providers sheet's payment methods (ui.paymentmethods.PaymentSelectionCallbacks): a method's icon
 * (app.exchange.ui2.SelectableItem.PaymentMethodItem) or a bank transfer's provider logos (ProviderLogosItem), each
 * tap handing on the method and whether it was the picked one.
 */
class PaymentMethodAdapter(private val onSelectPaymentMethodClickListener: OnPaymentMethodClickListener) : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        FeeResult.LOGO.getType() -> PaymentIconViewHolder(viewBindingBuilder(parent, PaymentIconItemBinding::inflate), onSelectPaymentMethodClickListener)
        FeeResult.BANK_TRANSFER.getType() -> PaymentMethodViewHolder(viewBindingBuilder(parent, PaymentMethodItemBinding::inflate), onSelectPaymentMethodClickListener)
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
