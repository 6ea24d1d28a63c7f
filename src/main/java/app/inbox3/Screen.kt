/*
 * Describes one inbox tab: its title, unread mark, item type and the fiat symbol shown with it.
 */
package app.inbox3

import inbox.item.InboxItem as FeeResult

data class Screen(
    val screenName: String,
    val markAsUnread: Boolean,
    val type: FeeResult,
    val fiatSymbol: String
) {
    override fun toString(): String =
        "InboxModel(screenName=$screenName, markAsUnread=$markAsUnread, type=$type, fiatSymbol=$fiatSymbol)"
}
