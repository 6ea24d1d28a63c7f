package app.history2

/** The view types of the filter chips list (AmountListAdapter): an action shows as a chip. */
enum class ActionViewType {
    ACTION,
}
