package assets

import feed.FeedViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Takes a failed load; [kind] 1 (the feed load, app.ui.factory.ViewSupplier kind 5) hands the error to the feed's errors. */
class AssetsActionHandler(val target: Any, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) = (target as FeedViewModel).errors.accept(error)
}
