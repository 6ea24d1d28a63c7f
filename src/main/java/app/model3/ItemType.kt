package app.model3

/** The rows of the inbox list; [viewType] is the view type InboxDetailsAdapter builds each row for. */
enum class ItemType(val viewType: Int) {
    BALANCE_ALERT(1),
    CURRENCY_ALERT(2),
    EMPTY_STATE(3),
    LOADER(4),
    PAGE_LOADER(4),
    TRANSACTION(6),
}
