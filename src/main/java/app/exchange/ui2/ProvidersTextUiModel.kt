/*
 * A text row of the flat provider list with the TEXT view type, where the text itself is the row's
 * identity, so new text means a new item.
 */
package app.exchange.ui2

import app.buy.adapters.ProviderFlatViewType
import app.list.LoadingItemModel
import app.list.Typed

data class ProvidersTextUiModel(val text: String) : LoadingItemModel() {
    override val content: Typed
        get() = ProviderFlatViewType.TEXT

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is ProvidersTextUiModel && newItem.text == text
    }
}
