package app.ui.holders

import app.exchange3.ProcessingErrorRvModel
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import databinding.ViewProcessingErrorBinding

/** The swap processing list's error row: the failure's message. */
class ErrorViewHolder(private val binding: ViewProcessingErrorBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingErrorRvModel) return
        binding.text.text = item.error
    }
}
