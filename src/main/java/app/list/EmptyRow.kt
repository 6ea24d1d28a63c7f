package app.list

import items.StandardRowType

/**
 * The row a list shows when it has nothing to show: LoadingStateAdapter's text row, which keeps its
 * layout's "no data" text.
 */
object EmptyRow : LoadingItemModel() {
    override val content: Typed get() = StandardRowType.TEXT
}
