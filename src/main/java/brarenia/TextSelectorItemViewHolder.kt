package brarenia

import app.dalralix.TextSelectorItemRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.setVisibleIf
import io.noone.androidwallet.databinding.ViewTextSelectorItemBinding

/** A text option of the selector: its text and, when chosen, the selection mark. */
class TextSelectorItemViewHolder(
    private val binding: ViewTextSelectorItemBinding,
    private val onClick: (String) -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is TextSelectorItemRvModel) return
        binding.root.setOnClickListener { onClick(item.identifier) }
        binding.text.text = item.text
        binding.selectedIndicator.setVisibleIf(item.selected)
    }
}
