package items

import app.list.LoadingItemModel
import app.list.Typed

/** The empty text row shown while its text loads (app.processing.holders.TextViewHolder clears it). */
object PlaceholderItem : LoadingItemModel() {
    override val content: Typed get() = StandardRowType.TEXT
}
