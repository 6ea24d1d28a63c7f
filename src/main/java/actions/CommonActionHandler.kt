package actions

import feed.FeedViewModel
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Looks at a loaded value; [kind] 6 (the feed load, app.ui.factory.ViewSupplier kind 5) logs how many pages came in. */
class CommonActionHandler(val target: Any, val kind: Int) : Consumer<List<*>> {
    override fun accept(value: List<*>) {
        Timber.d("feed loaded: %d pages of %d", value.size, (target as FeedViewModel).pageSize)
    }
}
