package app.history

import app.alerts.model.TransactionItem

/**
 * Rows of the history list. While the history loads the list holds placeholder rows ([Item]: a
 * shimmering header, then shimmering rows shaped like transaction rows); then the content
 * ([ListItem]): the filter chips, one dated header per day with that day's transactions under
 * it, and the empty row when nothing is left to show.
 */
sealed class HistoryItems {

    sealed class Item : HistoryItems() {
        sealed class Header : Item() {
            data object Shimmer : Header()
        }

        sealed class Row : Item() {
            data class Shimmer(val position: ListItem.Transaction.Position) : Row()
        }
    }

    sealed class ListItem : HistoryItems() {
        sealed class Header : ListItem() {
            data class Title(val text: String) : Header()
        }

        sealed class Transaction : ListItem() {
            /** Where a row stands in its day's group: the list rounds the group's outer corners. */
            enum class Position { SINGLE, TOP, MIDDLE, BOTTOM }

            data class Row(val transaction: TransactionItem, val transactionPosition: Position) : Transaction()
        }

        sealed class Service : ListItem() {
            /** The applied filters as chips, above the transactions. */
            data class Filters(val chips: List<Any?>) : Service()

            data object Empty : Service()
        }
    }
}
