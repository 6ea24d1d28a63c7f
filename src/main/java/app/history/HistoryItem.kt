package app.history

import app.alerts.model.TransactionItem as Transaction

/**
 * A row of the history list as app.history.ItemDiffCallback and app.history.ClickHandler read it: transaction rows
 * (pending or failed, holding their transaction) and the list's section header and footer.
 */
sealed class HistoryItem {
    abstract val id: String

    /** Whether this row shows the same content as [other]. */
    open fun isSameAs(other: HistoryItem): Boolean = this == other

    sealed class TransactionItem : HistoryItem() {
        abstract val tx: Transaction
        override val id: String get() = tx.toString()

        data class Pending(override val tx: Transaction) : TransactionItem()

        data class Failed(override val tx: Transaction) : TransactionItem()
    }

    sealed class Section : HistoryItem() {
        data class Header(override val id: String) : Section()

        data class Footer(override val id: String) : Section()
    }
}
