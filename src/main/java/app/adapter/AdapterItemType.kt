package app.adapter

/** Row kinds of the activity filter list (FeedAdapter); [kind] is the row's view type. */
enum class AdapterItemType(val kind: Int) {
    TITLE(1),
    SUBTITLE(2),
    PARAMETER(3),
    CRYPTOCURRENCY(4)
}
