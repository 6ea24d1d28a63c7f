package steps

import feed.FeedViewModel
import io.reactivex.rxjava3.functions.Function

/** A step of a load; [kind] 7 (the feed load, app.ui.factory.ViewSupplier kind 5) marks the feed as loading and passes the items on. */
class StepActionHandler(val target: Any, val kind: Int) : Function<List<Any>, List<Any>> {
    override fun apply(items: List<Any>): List<Any> {
        (target as FeedViewModel).loading.accept(true)
        return items
    }
}
