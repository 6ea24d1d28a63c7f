/*
 * Shows the buy screen's selection list from one flat list of items: getItemViewType gives each
 * item a view type, onCreateViewHolder builds the holder for that type, and onBindViewHolder
 * passes the item at the same position to the holder's bind. Provider offers and offer errors get
 * this adapter's own type codes, and other items report their content's type. Taps go out through
 * the two constructor listeners, which the icon, bank-transfer and provider holders receive.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.exchange.ui2.FeeResult
import app.exchange.ui2.P2POffersAdapterItem
import app.exchange.ui2.PaymentMethodSelectorDataModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.PaymentIconItemBinding
import databinding.PaymentMethodItemBinding
import databinding.PaymentSummaryBinding
import databinding.ProviderItemBinding
import payment.selection.ui.PaymentIconViewHolder
import payment.selection.ui.PaymentMethodViewHolder
import payment.selection.ui.PaymentSummaryViewHolder
import payment.selection.ui.ProviderViewHolder

/**
 * The buy screen's selection list: payment-method icons, the bank-transfer row, provider offers
 * and the offers' error summary, each bound by its view holder in payment.selection.ui.
 */
class PaymentSelectionAdapter(
    private val onPaymentMethodClickListener: OnPaymentMethodClickListener,
    private val onProviderClickListener: OnProviderClickListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<BaseViewHolder>() {

    /** Called with the tapped payment method and whether it was selected when tapped. */
    fun interface OnPaymentMethodClickListener {
        operator fun invoke(method: PaymentMethodSelectorDataModel, isSelected: Boolean)
    }

    /** Called with the tapped provider offer. */
    fun interface OnProviderClickListener {
        operator fun invoke(offer: P2POffersAdapterItem.P2PData)
    }

    /**
     * Each assignment redraws every row, since notifyDataSetChanged carries no detail of what
     * changed.
     */
    var items: List<LoadingItemModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Offers and offer errors are matched by class before the fallback, so they get PROVIDER or
     * SUMMARY instead of their content's type.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is P2POffersAdapterItem.P2PData -> PROVIDER
        is P2POffersAdapterItem.P2PErrorItem -> SUMMARY
        else -> item.content.getType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unmatched type, SUMMARY among them, gets the summary holder, which takes no
        // listener.
        return when (viewType) {
            FeeResult.LOGO.getType() -> PaymentIconViewHolder(PaymentIconItemBinding.inflate(inflater, parent, false), onPaymentMethodClickListener)
            FeeResult.BANK_TRANSFER.getType() -> PaymentMethodViewHolder(PaymentMethodItemBinding.inflate(inflater, parent, false), onPaymentMethodClickListener)
            PROVIDER -> ProviderViewHolder(ProviderItemBinding.inflate(inflater, parent, false), onProviderClickListener)
            else -> PaymentSummaryViewHolder(PaymentSummaryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    private companion object {
        const val PROVIDER = 2
        const val SUMMARY = 3
    }
}
