package app.inbox3

import app.inbox.item.FeeResult

/**
 * initialTab names a tab by its FeeResult type, not by list index.
 */
data class InboxScreenListModel(
    val tabs: List<Screen>,
    val initialTab: FeeResult
)
