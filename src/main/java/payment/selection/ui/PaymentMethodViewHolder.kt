/*
 * Binds a provider-logos row for SelectableItem.ProviderLogosItem items and ignores every other
 * type. It loads the logos into the icon, and the selection state then picks the row background
 * and the title color. Clicks go to a PaymentMethodClickListener built from this holder and the
 * item.
 */
package payment.selection.ui

import adapter.PaymentSelectionAdapter.OnPaymentMethodClickListener
import app.R
import app.exchange.ui2.SelectableItem
import app.list.LoadingItemModel
import app.media.ViewUtils
import app.portfolio.ui.PaymentMethodClickListener
import databinding.PaymentMethodItemBinding

class PaymentMethodViewHolder(private val binding: PaymentMethodItemBinding,
                              val onSelectPaymentMethodClickListener: OnPaymentMethodClickListener)
    : app.list.BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is SelectableItem.ProviderLogosItem) {
            return
        }
        ViewUtils.loadImage(binding.icon, item.providerLogos)
        ViewUtils.setBackgroundAttr(if (item.isSelected) R.attr.selectableOffsetRoundedCorner else R.attr.cardOffsetRoundedCorner, binding.root)
        // A selected row takes the theme's offset color for its title; an unselected row uses the
        // platform's primary text color.
        binding.title.setTextColor(ViewUtils.getThemeColor(binding.root.context, if (item.isSelected) R.attr.offset else android.R.attr.textColorPrimary))
        binding.root.setOnClickListener(PaymentMethodClickListener(3, this, item))
    }
}
