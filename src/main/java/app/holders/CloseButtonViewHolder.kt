/*
 * Shows a CloseButtonListItem as a single button whose text comes from the item and whose click
 * invokes the injected onClick; each bind replaces the listener, and other item types are ignored.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.portfolio.ui.ViewSupplier
import app.ui.binding.ConstraintButtonBinding
import app.walletconnect.items.CloseButtonListItem

internal class CloseButtonViewHolder(
    val binding: ConstraintButtonBinding,
    val onClick: ViewSupplier
) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is CloseButtonListItem) return
        binding.run {
            actionButton.text = item.text
            actionButton.setOnClickListener { onClick() }
        }
    }
}
