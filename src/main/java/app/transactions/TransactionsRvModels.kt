package app.transactions

import ui.listing.ListItem
import ui.listing.ListItemOrientation
import ui.listing.ListItemViewType

/** The text row above the transaction-push switch. */
data class TransactionsPromptRvModel(val title: String) : ListItem(ListItemViewType.TEXT) {
    val text: String get() = title
}

/** The transaction-push switch, on while [isEnabled]. */
data class TransactionsSwitcherRvModel(
    val title: String,
    val isEnabled: Boolean,
) : ListItem(ListItemViewType.SWITCH) {
    val isSwitched: Boolean get() = isEnabled
    val orientation: ListItemOrientation get() = ListItemOrientation.SINGLE
}
