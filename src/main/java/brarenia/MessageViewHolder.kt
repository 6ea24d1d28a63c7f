package brarenia

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import io.noone.androidwallet.databinding.ViewTextSelectorItemBinding
import messages.MessageItem

/** A selector list's message row: its text alone, with no selection mark and nothing to tap. */
class MessageViewHolder(private val binding: ViewTextSelectorItemBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is MessageItem) return
        binding.text.text = item.message
        binding.selectedIndicator.hide()
    }
}
