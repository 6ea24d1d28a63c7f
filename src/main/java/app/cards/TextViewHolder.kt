/*
 * Binds a text row: only ProvidersTextUiModel items set the label text, and any other item leaves
 * the view unchanged.
 */
package app.cards

import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.exchange.ui2.ProvidersTextUiModel
import io.noone.buy.databinding.ViewNewBuyTextBinding as ProvidersTextBinding

internal class TextViewHolder(private val binding: ProvidersTextBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LoadingItemModel) {
        if (item !is ProvidersTextUiModel) {
            return
        }
        binding.text.text = item.text
    }
}
