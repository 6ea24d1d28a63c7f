/*
 * Defines text rows for the buy screen list, both reporting BuyItemType.TEXT through the root's
 * getter. A text row matches another only when its text and colour attribute are equal, while an
 * empty row matches any other empty row.
 */
package app.exchange.ui2

import app.list.LoadingItemModel
import app.list.Typed
import buy.views.BuyItemType

sealed class TextItemUiModel : LoadingItemModel() {

    override val content: Typed
        get() = BuyItemType.TEXT

    data class TextUiModel(
        val text: String,
        val colorText: Int
    ) : TextItemUiModel() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is TextUiModel && newItem.text == text && newItem.colorText == colorText
        }

        companion object {
            /** The row under the name the first commit's exchange rows give its colour attribute (app.meta.SwitchingCallback). */
            operator fun invoke(text: String, textAttrs: Int) = TextUiModel(text = text, colorText = textAttrs)
        }
    }

    class EmptyTextUiModel : TextItemUiModel() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is EmptyTextUiModel
        }

        companion object {
            /**
             * A shared instance that callers can reuse instead of creating a new empty row each
             * time.
             */
            val EMPTY = EmptyTextUiModel()
        }
    }
}
