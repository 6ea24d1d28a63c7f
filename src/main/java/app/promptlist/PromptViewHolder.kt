package app.promptlist

import app.exchange3.PasteAction
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.norronex.ItemClickListener
import app.prompts.PromptListItem
import databinding.ViewExchangeProcessingPromptBinding

/** A prompt row: its text; a tap hands the prompt's action to [onPromptClickListener] (app.norronex.ItemClickListener type 1). */
class PromptViewHolder(
    private val binding: ViewExchangeProcessingPromptBinding,
    val onPromptClickListener: (PasteAction) -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is PromptListItem.Prompt) return
        binding.text.text = item.text
        binding.root.setOnClickListener(ItemClickListener(1, this, item))
    }
}
