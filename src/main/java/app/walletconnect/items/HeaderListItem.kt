/*
 * The base for header rows. All four variants share the HEADER view type, so areItemsTheSame tells
 * them apart by class. It also requires each text field to match.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

abstract class HeaderListItem : JsonObject() {

    override val content: Typed get() = ViewType.HEADER

    class SectionHeaderItem(val text: String) : HeaderListItem() {
        override fun areItemsTheSame(newItem: JsonObject) = newItem is SectionHeaderItem && newItem.text == text
    }

    class SubtitleHeaderItem(val text: String) : HeaderListItem() {
        override fun areItemsTheSame(newItem: JsonObject) = newItem is SubtitleHeaderItem && newItem.text == text
    }

    class TextHeaderItem(val text: String) : HeaderListItem() {
        override fun areItemsTheSame(newItem: JsonObject) = newItem is TextHeaderItem && newItem.text == text
    }

    /**
     * Both title and text must match. A changed title alone makes a different item.
     */
    class TitledTextHeaderItem(val title: String, val text: String) : HeaderListItem() {
        override fun areItemsTheSame(newItem: JsonObject) = newItem is TitledTextHeaderItem &&
                newItem.text == text &&
                newItem.title == title
    }
}
