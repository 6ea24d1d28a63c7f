/*
 * Shows a WcRecipientListItem's address as the label, at full opacity when enabled and 0.4 alpha
 * when disabled; other item types are ignored.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.ConstraintTextBinding
import app.walletconnect.items.WcRecipientListItem

class RecipientViewHolder(val binding: ConstraintTextBinding): BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is WcRecipientListItem) return
        if(item.isEnabled) binding.root.alpha = 1.0f else binding.root.alpha = 0.4f
        binding.label.text = item.address
    }
}
