package app.ui.holders

import app.exchange3.ProcessingPromptRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.ViewExchangeProcessingPromptBinding

/** The swap processing list's prompt row: its text, dimmed when the prompt is not enabled. */
class PromptViewHolder(private val binding: ViewExchangeProcessingPromptBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingPromptRvModel) return
        binding.text.text = item.text
        binding.text.alpha = if (item.isEnable) 1.0f else 0.4f
    }
}
