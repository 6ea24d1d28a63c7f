/*
 * A price alert list item that keeps an id and a title and compares and hashes on both.
 */
package app.notifications

import app.alerts5.AlertItem
import app.alerts5.AlertItemType
import app.list.LoadingItemModel
import app.list.Typed

class PriceAlertsItem(val id: String, val title: String) : AlertItem(0) {
    override val content: Typed get() = AlertItemType.PRICE_ALERT
    /**
     * title takes part alongside id, so renaming an alert while keeping its id counts as a
     * different item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is PriceAlertsItem && this.id == newItem.id && this.title == newItem.title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceAlertsItem) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash combines both fields with 31, so items that are equal in id and title always
        // hash alike, in line with equals.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String = "PriceAlertsItemRvModel(id=$id, title=$title)"
}
