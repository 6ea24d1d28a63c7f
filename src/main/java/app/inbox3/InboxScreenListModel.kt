/*
 * Holds the tab list together with the tab shown first.
 */
package app.inbox3

import inbox.item.InboxItem as FeeResult

data class InboxScreenListModel(
    val tabs: List<Screen>,
    val initialTab: FeeResult
)
