/*
 * Base presenter for a list screen built on reactive streams. Loaded content goes into a behavior
 * relay that starts out loading. One pipeline rebuilds the screen model from each relay value plus
 * the selected asset id. Another pipeline resolves a picked id against the current content and
 * passes the matching item to the transfer action. Nothing is live until bindStreams runs, and
 * subclasses supply the sources, model builders and actions through the abstract factories.
 */
package assetsearch

import app.base.BasePresenter
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import app.dalralix.BrareNiaUiModel as ScreenModel
import mvp.changesOf
import mvp.createScope
import mvp.stateOf
import mvp.viewStateOf
import me.dmdev.rxpm.state
import app.bundle.observeOnMainFlowable
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoObservable
import relays.observeRelay
import state.ContentResult
import state.Optional

abstract class ListPresenter<M : Any> : BasePresenter() {

    /**
     * Holds the content-source subscription. It is kept apart from the shared disposables, and it
     * is replaced on each subscribeContent call and disposed in release.
     */
    var subscription: Disposable? = null

    val viewState = viewStateOf(this)

    val contentState = stateOf<String>(this, null)

    /** The picked row's id, under the name app.selector.ui.CoinClickDispatcher hands it to. */
    val inputState get() = contentState

    val searchState = stateOf<Unit>(this, null)

    /** The presenter's current rows (app.cylevan.DispatchingHandler kind 15 puts a new list into it). */
    val items = state<List<*>>()

    init {
        // Creates a state whose values go to ContentRefreshConsumer, which forwards each one into
        // scope.
        stateOf(this) { ContentRefreshConsumer(this) }
    }

    val scope = createScope(this)

    /**
     * The loading default means a pick made before content arrives maps to Loading, which
     * ActionConsumer ignores.
     */
    val contentRelay: BehaviorRelay<ContentResult<List<M>>> =
        BehaviorRelay.createDefault(ContentResult(isLoading = true))

    override fun bindStreams() {
        subscribeContent()
        subscribeSearch()
        // Each picked id reads only the relay's current value, so later content updates do not
        // repeat the action. switchMapSingle drops the lookup for an older id once a newer one
        // arrives.
        disposables.add(
            changesOf(contentState)
                .switchMapSingle { id -> contentRelay.firstOrError().map(ContentMapper(this, id)) }
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(ActionConsumer(this), ItemErrorConsumer)
        )
    }

    override fun release() {
        // Only the content subscription is disposed here; the disposables set is not touched.
        subscription?.dispose()
    }

    /**
     * Called for each relay value that has data and is not loading, together with the currently
     * selected asset id.
     */
    abstract fun buildModel(content: List<M>, selectedAssetId: Optional<String>): ScreenModel

    abstract fun emptyState(): () -> Unit

    abstract fun errorMapper(): (Throwable) -> ScreenModel

    /**
     * Must map an id to one of the given items; ContentMapper calls it only for non-empty lists.
     */
    abstract fun ContentProvider(items: List<M>): (String) -> M

    abstract fun selectedAssetIdSource(): () -> Single<Optional<String>>

    abstract fun getContentSource(): () -> Flowable<ContentResult<List<M>>>

    abstract fun contentSource(): () -> ScreenModel

    abstract fun transferAction(): (M) -> Unit

    open fun subscribeContent() {

        // Disposing first keeps a single content source feeding the relay.
        subscription?.dispose()

        subscription = getContentSource()
            .invoke()
            .subscribeOnIoFlowable()
            .observeOnMainFlowable()
            .subscribe(
                { data -> contentRelay.accept(data) },
                ListErrorConsumer
            )
    }

    /**
     * Holds the live search subscription; replaced on each subscribeSearch call.
     */
    private var searchSubscription: Disposable? = null

    fun subscribeSearch() {
        // Drop the previous search stream first, so a query change leaves one stream building the screen model.
        searchSubscription?.let(disposables::remove)
        val relay = contentRelay
        disposables.add(
            observeRelay(relay, relay)
                .switchMapSingle { content ->
                    selectedAssetIdSource().invoke().map(SelectionMapper(content, this))
                }
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(
                    ResultConsumer(this),
                    ModelErrorConsumer
                )
                .also { searchSubscription = it }
        )
    }

    /**
     * Swallows content-source errors; the relay keeps its last value.
     */
    object ListErrorConsumer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {}
    }

    class ContentRefreshConsumer<T : Any>(
        private val presenter: ListPresenter<T>
    ) : Consumer<Unit> {

        override fun accept(it: Unit) {
            // Forwards each refresh signal into scope as Unit.
            presenter.scope.accept(Unit)
        }

    }
}
