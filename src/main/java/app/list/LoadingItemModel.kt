package app.list

/**
 * Base list item; identity is defined per subclass, content equality defaults to the content
 * value.
 */
abstract class LoadingItemModel {

    abstract val content: Typed

    /** Rows of the same kind count as the same item unless a subclass has an identity of its own. */
    open fun areItemsTheSame(newItem: LoadingItemModel): Boolean = this.content == newItem.content

    /**
     * Relies on content equals; content without structural equality will always look changed.
     */
    open fun areContentsTheSame(newItem: LoadingItemModel): Boolean =
        this.content == newItem.content

    /** The adapter's own loader row (LoadingStateAdapter's -1): a list still loading shows it alone (DispatchingHandler kind 4). */
    companion object : LoadingItemModel() {
        override val content: Typed get() = items.StandardRowType.LOADER
    }
}
