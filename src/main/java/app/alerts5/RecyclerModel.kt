package app.alerts5

import app.list.LoadingItemModel
import app.list.Typed

/**
 * A list row that names its view [type] and says itself when a new row stands for the same item
 * ([isSameItem]); the About screen's rows are of this kind.
 */
abstract class RecyclerModel : LoadingItemModel() {
    abstract val type: Typed

    override val content: Typed
        get() = type

    abstract fun isSameItem(newItem: LoadingItemModel): Boolean

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean = isSameItem(newItem)
}
