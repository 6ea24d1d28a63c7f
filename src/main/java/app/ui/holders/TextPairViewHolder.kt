/*
 * Binds a text row from the item, putting the title in the second text and the description in the
 * first; other item types leave both texts unchanged.
 */
package app.ui.holders

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange3.ProcessingTextRvModel as ProcessingTextModel
import databinding.ViewExchangeProcessingTextBinding

class TextPairViewHolder(private val binding: ViewExchangeProcessingTextBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProcessingTextModel) return
        binding.secondText.text = item.title
        binding.firstText.text = item.description
    }
}
