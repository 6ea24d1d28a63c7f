package app.navigation

import app.alerts.model.TransactionItem
import ui.fragment.Message

/**
 * What the history screen asks of the navigation: open a tapped transaction, open the activity
 * filter, or go back. Sent up on the presenter's uiEvents to the first MessageHandler that takes it.
 */
sealed class AppNavigationMessage : Message {
    class TransactionClick(val transaction: TransactionItem) : AppNavigationMessage()

    data object ActivityFilterClick : AppNavigationMessage()

    data object Back : AppNavigationMessage()
}
