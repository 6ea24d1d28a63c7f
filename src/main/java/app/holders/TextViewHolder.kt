/*
 * Writes a CenterTextListItem's text into the caption view; items of any other type are ignored
 * and leave it unchanged.
 */
package app.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.ui.binding.ConstraintCaptionBinding
import app.walletconnect.items.CenterTextListItem

internal class TextViewHolder(val binding: ConstraintCaptionBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is CenterTextListItem) return
        binding.text.text = item.text
    }
}
