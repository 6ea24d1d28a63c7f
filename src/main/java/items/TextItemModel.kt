/*
 * A text row's model, drawn as the adapter's standard text row.
 */
package items

import app.list.LoadingItemModel
import app.list.Typed

/** A text row (app.processing.holders.MultiTypeViewHolder). */
data class TextItemModel(val text: String) : LoadingItemModel() {
    /**
     * Same view type (-4) as PlaceholderItem.
     */
    override val content: Typed get() = StandardRowType.TEXT
}
