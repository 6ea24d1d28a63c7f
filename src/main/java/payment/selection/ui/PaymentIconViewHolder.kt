/*
 * Binds a payment-method tile, but only for SelectableItem.PaymentMethodItem items. The item's
 * selection state picks both the icon image and the rounded background attribute. Taps go to an
 * ActionClickListener built from this holder and the item.
 */
package payment.selection.ui

import adapter.PaymentSelectionAdapter.OnPaymentMethodClickListener
import app.R
import app.exchange.ui2.SelectableItem
import app.exchange.ui2.iconRes
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.ViewUtils
import app.ui.popup.ActionClickListener
import databinding.PaymentIconItemBinding

class PaymentIconViewHolder(private val binding: PaymentIconItemBinding,
                            val onPaymentMethodClickListener: OnPaymentMethodClickListener)
    : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        // Any other item type returns early and leaves the view with whatever an earlier bind set.
        if (item !is SelectableItem.PaymentMethodItem) {
            return
        }
        val imageView = binding.icon
        imageView.setImageResource(iconRes(item.paymentMethod, item.isSelected))

        ViewUtils.setBackgroundAttr(if (item.isSelected) R.attr.selectableOffsetRoundedCorner else R.attr.cardOffsetRoundedCorner, imageView)

        // The listener is set again on each bind, so a recycled tile refers to the item it now
        // shows.
        imageView.setOnClickListener(ActionClickListener(1, this, item))
    }
}
