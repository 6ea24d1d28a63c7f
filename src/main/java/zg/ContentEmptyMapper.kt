package zg

import app.list.LoadingItemModel
import io.reactivex.rxjava3.functions.Function

/** True when the list has no rows at all. */
object ContentEmptyMapper : Function<List<LoadingItemModel>, Boolean> {
    override fun apply(items: List<LoadingItemModel>): Boolean = items.isEmpty()
}
