package ui.listing

/** The kinds of rows ItemAdapter shows; [id] is the adapter's view type (1 a text row, 2 a switch row). */
enum class ListItemViewType(val id: Int) {
    TEXT(1),
    SWITCH(2),
}

/** Where a row stands in its group of rows, which picks its rounded background. */
enum class ListItemOrientation {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST,
}

/** A row of ItemAdapter's list. */
abstract class ListItem(val viewType: ListItemViewType) {
    /** Whether the row shows the same as [other] (the adapter rebinds rows whose content changed). */
    open fun isSameContent(other: ListItem): Boolean = this == other
}
