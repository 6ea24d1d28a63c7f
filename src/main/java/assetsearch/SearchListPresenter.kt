/*
 * Adds a search query to the list presenter. Content from the source is combined with the latest
 * query and filtered before it reaches the shared relay, so the screen-model pipeline only sees
 * matching items. A change of searchState restarts the content source, and a query change rebuilds
 * the screen-model pipeline. Subclasses supply the filter on top of the list factories.
 */
package assetsearch

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import mvp.changesOf
import mvp.createScope
import mvp.stateOf
import app.bundle.observeOnMainFlowable
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoObservable
import search.searchViewModelOf
import state.ContentResult

abstract class SearchListPresenter<M : Any> : ListPresenter<M>() {

    val viewModel = searchViewModelOf(this)

    val argsProvider = stateOf<Unit>(this, null)

    val scope2 = createScope(this)

    /**
     * The list's view state, which a load error keeps under the title (app.fee.FeeScreenBinder's error kind on
     * wallet.WalletSelectorPm; app.analytics.CallbackAdapter's last branch reads it once).
     */
    val state get() = viewState

    final override fun bindStreams() {
        super.bindStreams()
        subscribeContent()
        subscribeSearch()
        disposables.add(
            changesOf(searchState)
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe({ subscribeContent() }, ErrorConsumer)
        )

        // The mapped query text goes unused; each change only rebuilds the search subscription.
        disposables.add(
            viewModel.queryChanges()
                .map { query -> query.toString() }
                .subscribe({ subscribeSearch() }, SelectionErrorConsumer)
        )
    }

    final override fun release() {
        subscription?.dispose()
        super.release()
    }

    final override fun subscribeContent() {

        subscription?.dispose()

        val contentSource = getContentSource().invoke()
        // combineLatest emits only after both the source and the query stream have produced a
        // value, and then again whenever either one changes. A new query therefore re-filters the
        // last loaded content without reloading it.
        val searchModel = viewModel

        // Loaded content is filtered by the latest search query.
        subscription = Flowable.combineLatest(
            contentSource,
            changesOf(searchModel.query)
                .observeOn(searchModel.schedulers.scheduler())
                .toFlowable(BackpressureStrategy.LATEST),
            BiFunction { content: ContentResult<List<M>>, search: String ->
                if (content.hasData()) {
                    // Only results holding data are filtered; loading and error results pass
                    // through unchanged.
                    content.map { createFilter(it).invoke(search) }
                } else {
                    content
                }
            }
        ).subscribeOnIoFlowable()
            .observeOnMainFlowable()
            .subscribe(
                { data -> contentRelay.accept(data) },
                SearchErrorConsumer
            )
    }

    object SearchErrorConsumer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {}
    }

    /**
     * Returns a function that gives the items matching a query string.
     */
    abstract fun createFilter(items: List<M>): (String) -> List<M>

}
