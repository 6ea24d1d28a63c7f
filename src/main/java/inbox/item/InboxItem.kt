package inbox.item

/**
 * The inbox's tabs, in their order (the ordinal is the tab's index and travels in InboxFragment's
 * arguments): the notifications, the currency (price) alerts, the balance alerts. InboxItemBuilder and
 * app.inbox3 name it FeeResult.
 */
enum class InboxItem {
    NOTIFICATIONS,
    CURRENCY_ALERTS,
    BALANCE_ALERTS,
}
