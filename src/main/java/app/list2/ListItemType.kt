package app.list2

/**
 * The row kinds of ListItemAdapter; each viewType is distinct so the adapter can pick the holder.
 */
enum class ListItemType(val viewType: Int) {
    HEADER(0),
    ITEM(1),
}
