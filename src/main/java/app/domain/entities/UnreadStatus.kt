package app.domain.entities

/**
 * Whether each inbox list has nothing unseen (UnreadStatusCombiner): [seen] the notifications,
 * [dismissed] the price alerts, [pinned] the balance (wallet) alerts. A tab whose flag is false
 * is marked unread.
 */
data class UnreadStatus(
    val seen: Boolean,
    val dismissed: Boolean,
    val pinned: Boolean,
)
