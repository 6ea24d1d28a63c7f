package feed

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A feed loaded in pages (app.ui.factory.ViewSupplier kind 5 runs the load): the repository's items, cut into pages of
 * [pageSize]; [pages] holds the last loaded pages, [loading] is set while a load runs, a failed load goes to [errors].
 */
class FeedViewModel(val feedRepository: FeedRepository, val pageSize: Int = 20) {

    /** Where the feed's items come from. */
    fun interface FeedRepository {
        fun observeItems(): ObservableSource<List<Any>>
    }

    /** The running load; a new load disposes it first. */
    var loadDisposable: Disposable? = null

    val pages: BehaviorRelay<List<List<Any>>> = BehaviorRelay.createDefault(emptyList())
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val errors: PublishRelay<Throwable> = PublishRelay.create()

    /** The load ended, loaded or failed. */
    fun onLoadFinished() = loading.accept(false)
}
