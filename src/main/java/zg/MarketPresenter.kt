package zg

import app.util2.ActionHandler
import analytics.AnalyticsTracker
import app.balance.BalanceRepository
import base.BasePresentationModel
import callbacks.ResultMapper
import callbacks.SelectionCallback
import callbacks.SubtitleClickHandler
import callbacks.TitleClickHandler
import consumers.SearchModeConsumer
import content.ContentItem
import core.SyncResultConsumer
import entity.AnalyticsEvent
import formatting.MarketFormatter
import app.fee.SwitchFunction1
import handlers.ActionDispatcher
import me.dmdev.rxpm.widget.inputControl
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.asFlowable
import listeners.SearchStateConsumer
import loading.LoadState
import mappers.SearchResultConsumer
import mappers.SyncSwitchMapper
import app.domain.interactors.CurrencyCache
import app.domain.interactors.MarketSyncCombiner
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.WalletViewState
import marketdata.MarketRow
import marketlist.MarketInteractor
import marketlist.MarketItem
import navigation.Router
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.screens2.observable
import me.dmdev.rxpm.state
import queries.QueryMapper
import relay.ValueRelay
import renderers.EmptyStateConsumer
import renderers.ResultConsumer
import resources.ResourceProvider
import routes.MarketRoute
import rxextensions.observeChanges
import rxutil.observeFlowableOnUi
import rxutil.observeOnUi
import rxutil.subscribeFlowableOnBackground
import rxutil.subscribeOnBackground
import screens.ScreenOptions
import settings.MarketSettings
import switchers.SearchModeSwitcher
import viewutil.FilterCombiner
import app.api3.WalletRepository

/**
 * Presentation model of the market list, covering asset selection, search mode and listing sync.
 */
class MarketPresenter(
    val router: Router,
    val syncDependencies: MarketSyncDependencies,
    val marketInteractor: MarketInteractor,
    val resourceProvider: ResourceProvider,
    val analytics: AnalyticsTracker,
    val marketSettings: MarketSettings,
    val currencyCache: CurrencyCache,
    val walletViewState: WalletViewState,
    val walletRepository: WalletRepository,
    val balanceRepository: BalanceRepository,
    val marketFormatter: MarketFormatter,
) : BasePresentationModel() {

    var subscription: zn.c_2? = null

    val listState = state<Any?>()
    val loadingState = state(false)
    val contentItems = state<List<MarketRow>>()

    val priceState = action<Any>(null)
    val selectedItem = action<MarketItem>(null)
    val titleText = action(TitleClickHandler(this, 6))
    val subtitleText = action(SubtitleClickHandler(this, 6))
    val refreshTrigger = action(SwitchFunction1(this, 7))

    val clearSignal = command<Unit>()
    val resultSignal = command<MarketRoute>()
    val searchInput = command<Any>()

    val searchText = inputControl()

    val searchActive = ValueRelay.createDefault(false)
    val itemsRelay = ValueRelay.createDefault<List<ContentItem>>(emptyList())
    val resultRelay = ValueRelay.createDefault(LoadState<List<MarketRow>>(isLoading = true))

    override fun bindStreams() {
        val selections = selectedItem.observable()
        val selectionCallback = SelectionCallback(this, 7)
        val onSelection = ActionHandler(selectionCallback, 16)
        val emptyConsumer = on.a_2.d
        val emptyAction = on.a_2.c
        val selectionEvents = vn.j_2(selections, onSelection, emptyConsumer)
        val assetMapper = AssetItemMapper(this)
        val selectionDisposable = vn.v_2(selectionEvents, assetMapper)
            .subscribeOnBackground()
            .observeOnUi()
            .subscribe(SelectionHandler(this), NoOpErrorHandler, emptyAction)
        disposables.b(selectionDisposable)

        // Any sync subscription left from an earlier bind is disposed first, so rebinding never
        // leaves two sync streams feeding the list.
        subscription?.let { An.g_2.a(it) }
        val sync = syncDependencies
        // Emits only after both the listings and the settings stream have produced a value, then
        // again on each change of either.
        val combined = Flowable.combineLatest(
            sync.listingsStore.listings().asFlowable(),
            sync.settingsStore.settings(),
            MarketSyncCombiner,
        )
        // Bursts of listing or settings updates inside 300 ms are collapsed before the switchMap,
        // so each burst starts one sync request.
        val syncResults = combined
            .v(300L, TimeUnit.MILLISECONDS)
            .j()
            .switchMap(SyncSwitchMapper(this, 13))
        // Kept in its own field rather than in disposables, because unbindStreams and the next
        // bindStreams dispose it on their own.
        subscription = syncResults
            .subscribeFlowableOnBackground()
            .observeFlowableOnUi()
            .subscribe(SyncResultConsumer(this, 17), NoOpErrorConsumer, emptyAction) as zn.c_2

        val searchModes = observeChanges(searchActive, searchActive)
        val searchModeSwitcher = SearchModeSwitcher(this, 15)
        disposables.b(
            vn.v_2(searchModes, searchModeSwitcher)
                .subscribe(SearchModeConsumer(this, 15), PrintStackConsumer, emptyAction)
        )

        val searchActiveSource = vn.A_2(searchActive)
        val searchStates = vn.j_2(searchActiveSource, emptyConsumer, PrintStackConsumerT)
        val searchStateConsumer = SearchStateConsumer(this, 13)
        val missingErrorHandler = on.a_2.e
        disposables.b(searchStates.subscribe(searchStateConsumer, missingErrorHandler, emptyAction))

        val searchChanges = searchText.textChanges()
        val queryMapper = QueryMapper(this, 14)
        disposables.b(
            vn.v_2(searchChanges, queryMapper)
                .subscribe(SearchResultConsumer(this, 11), missingErrorHandler, emptyAction)
        )

        // The empty-state flag is true only while search is active and the item list maps to
        // empty.
        disposables.b(
            Observable.combineLatest(
                vn.A_2(searchActive),
                observeChanges(itemsRelay, itemsRelay).u(ContentEmptyMapper),
                EmptyContentCombiner,
            ).subscribe(EmptyStateConsumer(this, 15), PrintErrorConsumer, emptyAction)
        )

        disposables.b(
            observeChanges(resultRelay, resultRelay)
                .v(Gn.a_2.c)
                .u(ResultMapper(this, 13))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(ResultConsumer(this, 12), NoOpThrowableConsumer, emptyAction)
        )

        // Filtering reruns whenever either the query text or the item list changes, and waits
        // until both have emitted once.
        val filtered = Observable.combineLatest(
            searchText.textChanges(),
            vn.A_2(itemsRelay),
            FilterCombiner(this, 16),
        )
        disposables.b(
            filtered
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(ActionDispatcher(this, 22), missingErrorHandler, emptyAction)
        )
    }

    /**
     * Only the sync subscription is disposed here; the streams added to disposables are left to
     * the base class.
     */
    override fun unbindStreams() {
        subscription?.let { An.g_2.a(it) }
    }

    class CloseSearchConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            presenter.searchActive.accept(false)
        }
    }

    class OpenScreenConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            val router = presenter.router
            val options = ScreenOptions()
            options.enabled = true
            router.navigateTo(ScreenOptions.Screen(options))
        }
    }

    class SearchClickConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        /**
         * The click is tracked before search mode is switched on, so the event is sent even if
         * observers of searchActive fail.
         */
        override fun accept(unit: Unit) {
            val analytics = presenter.analytics
            analytics.client.tracker.send(AnalyticsEvent("market_click_search"))
            presenter.searchActive.accept(true)
        }
    }
}
