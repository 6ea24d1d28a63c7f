/*
 * A full-screen alert list item that holds an optional title and a description, with equality and
 * hashing over both fields.
 */
package app.notifications

import app.alerts5.AlertItem
import app.alerts5.AlertItemType
import app.list.LoadingItemModel
import app.list.Typed

class AlertMessageFullScreenItem(
    val title: String?,
    val description: String,
) : AlertItem(0) {
    /**
     * Every instance reports the TITLE_FULL_SCREEN type.
     */
    override val content: Typed get() = AlertItemType.TITLE_FULL_SCREEN

    /**
     * The same-item check compares both text fields, so any text change counts as a different
     * item, not an updated one.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is AlertMessageFullScreenItem &&
            this.title == newItem.title &&
            this.description == newItem.description

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertMessageFullScreenItem) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // title is nullable, and hashCode on a null String? gives 0, so items without a title
        // still hash without error.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String =
        "AlertMessageFullScreenRvModel(title=$title, description=$description)"
}
