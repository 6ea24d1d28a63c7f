/*
 * Presentation model of the market screen: it holds the states, actions and commands that
 * MarketFragment binds. bindStreams connects them. A selected item goes through a wallet lookup to
 * a route. Market data and sync state are debounced into sync results. The search flag and search
 * text drive the search mode, the empty state and the filtered list. searchActive, itemsRelay and
 * resultRelay are shared state that several of these streams read. Most subscriptions go into
 * disposables; the sync subscription is kept apart in subscription, so bindStreams can replace it
 * and unbindStreams can stop it.
 */
package zg

import app.analytics.Analytics as AnalyticsTracker
import app.wallet.balance.GetAllWalletsUseCase as BalanceRepository
import base.BasePresentationModel
import callbacks.ResultMapper
import callbacks.SelectionCallback
import callbacks.SubtitleClickHandler
import callbacks.TitleClickHandler
import consumers.SearchModeConsumer
import app.list.LoadingItemModel as ContentItem
import core.SyncResultConsumer
import app.alerts2.DefaultAnalyticEvent as AnalyticsEvent
import app.shimmer.CollectionUtils as MarketFormatter
import callbacks.RefreshClickHandler
import handlers.ActionDispatcher
import me.dmdev.rxpm.widget.inputControl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.asFlowable
import listeners.SearchStateConsumer
import loading.LoadState
import mappers.SearchResultConsumer
import mappers.SyncSwitchMapper
import app.domain.interactors.CurrencyCache
import app.domain.interactors.MarketSyncCombiner
import app.domain.interactors.MarketSyncDependencies
import marketlist.AssetDetailsInteractor as WalletViewState
import app.list.LoadingItemModel as MarketRow
import market2.MarketEntity
import marketlist.MarketInteractor
import dialogs.MarketListItem as MarketItem
import navigation.Router
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import app.presentation.observable
import me.dmdev.rxpm.state
import queries.QueryMapper
import com.jakewharton.rxrelay3.BehaviorRelay as ValueRelay
import renderers.EmptyStateConsumer
import renderers.ResultConsumer
import resources.ResourcesRepository as ResourceProvider
import routes.MarketRoute
import rxextensions.observeChanges
import rxutil.observeFlowableOnUi
import rxutil.observeOnUi
import rxutil.subscribeFlowableOnBackground
import rxutil.subscribeOnBackground
import screens.ScreenOptions
import app.wallet.sync.SyncManager as MarketSettings
import switchers.SearchModeSwitcher
import viewutil.FilterCombiner
import wallets.WalletsRepository as WalletRepository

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

    /**
     * Holds only the sync-results subscription; it is disposed before each rebind and in
     * unbindStreams.
     */
    var subscription: Disposable? = null

    /**
     * listState and contentItems start with no value, while loadingState starts as false.
     */
    val listState = state<Any>()
    val loadingState = state(false)
    val contentItems = state<List<MarketRow>>()

    val priceState = action<Any>(null)

    /** Where loaded prices go (app.exchange.MultiFunctionAdapter's default kind hands them to priceStore.prices): this model's [priceState]. */
    val priceStore: MarketPresenter get() = this
    /**
     * A value accepted here goes straight into the priceState action.
     */
    val prices: Consumer<Any> get() = priceState.consumer
    /**
     * MarketFragment.onSelected posts into this; bindStreams maps each item through
     * AssetItemMapper.
     */
    val selectedItem = action<MarketItem>(null)
    /**
     * MarketFragment binds search-icon clicks to titleText, cancel clicks to subtitleText, and
     * onRefreshClick to refreshTrigger.
     */
    val titleText = action(TitleClickHandler(this, 6))
    val subtitleText = action(SubtitleClickHandler(this, 6))
    val refreshTrigger = action(RefreshClickHandler(this, 7))

    /**
     * Fired by SelectionHandler before every route, so the fragment's ClearObserver runs first.
     */
    val clearSignal = command<Unit>()
    /**
     * Carries ChooseAsset or OpenAsset routes to the fragment's ResultObserver.
     */
    val resultSignal = command<MarketRoute>()
    val searchInput = command<Any>()

    val searchText = inputControl()

    /**
     * SearchClickConsumer sets this to true and CloseSearchConsumer sets it back to false; it
     * starts as false.
     */
    val searchActive = ValueRelay.createDefault(false)
    /**
     * Starts as an empty list, so the combineLatest streams that read it can emit without waiting
     * for a first load.
     */
    val itemsRelay = ValueRelay.createDefault<List<ContentItem>>(emptyList())
    /**
     * Starts in the loading state, so the first result the stream delivers is a loading one.
     */
    val resultRelay = ValueRelay.createDefault(LoadState<List<MarketEntity>>(isLoading = true))

    override fun bindStreams() {
        val selections = selectedItem.observable()
        val selectionCallback = SelectionCallback(this, 7)
        val onSelection = selectionCallback
        val emptyConsumer = Functions.emptyConsumer<Any>()
        val emptyAction = Functions.EMPTY_ACTION
        // SelectionCallback sees each selection before the asset lookup starts.
        val selectionEvents = selections.doOnNext(onSelection)
        val assetMapper = AssetItemMapper(this)
        // switchMapSingle drops the lookup of an earlier selection when a new one arrives; an
        // error reaches NoOpErrorHandler and ends this chain.
        val selectionDisposable = selectionEvents.switchMapSingle(assetMapper)
            .subscribeOnBackground()
            .observeOnUi()
            .subscribe(SelectionHandler(this), NoOpErrorHandler, emptyAction)
        disposables.add(selectionDisposable)

        // Disposing the previous sync subscription keeps one sync stream alive even if bindStreams
        // runs again.
        subscription?.dispose()
        val sync = syncDependencies
        // Re-emits whenever either the market list or the sync state changes, once both have
        // emitted; LATEST keeps only the newest sync state when downstream is slow.
        val combined = Flowable.combineLatest(
            sync.marketGateway.observeMarkets().asFlowable(),
            sync.syncManager.observeSyncState().toFlowable(BackpressureStrategy.LATEST),
            MarketSyncCombiner,
        )
        // Emits only after 300 ms without a new value: two changes 100 ms apart give one emission,
        // 300 ms after the second. Equal consecutive values are then dropped, and switchMap
        // cancels the previous inner stream.
        val syncResults = combined
            .debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap(SyncSwitchMapper(this, 13))
        subscription = syncResults
            .subscribeFlowableOnBackground()
            .observeFlowableOnUi()
            .subscribe(SyncResultConsumer(this, 17), NoOpErrorConsumer, emptyAction)

        val searchModes = observeChanges(searchActive, searchActive)
        val searchModeSwitcher = SearchModeSwitcher(this, 15)
        disposables.add(
            searchModes.switchMapSingle(searchModeSwitcher)
                .subscribe(SearchModeConsumer(this, 15), PrintStackConsumer, emptyAction)
        )

        // hide() exposes the relay as a plain Observable, so subscribers cannot cast it back and
        // push values into it.
        val searchActiveSource = searchActive.hide()
        val searchStates = searchActiveSource.doOnError(PrintStackConsumerT)
        val searchStateConsumer = SearchStateConsumer(this, 13)
        // ON_ERROR_MISSING sends any error to RxJavaPlugins.onError as
        // OnErrorNotImplementedException.
        val missingErrorHandler = Functions.ON_ERROR_MISSING
        disposables.add(searchStates.subscribe(searchStateConsumer, missingErrorHandler, emptyAction))

        // Each text change starts a QueryMapper Single; a newer text cancels the older one's
        // result.
        val searchChanges = searchText.text.observable
        val queryMapper = QueryMapper(this, 14)
        disposables.add(
            searchChanges.switchMapSingle(queryMapper)
                .subscribe(SearchResultConsumer(this, 11), missingErrorHandler, emptyAction)
        )

        // Both sources start with default values, so this emits at once; the combined flag is true
        // only when search is active and the mapped item flag is true.
        disposables.add(
            Observable.combineLatest(
                searchActive.hide(),
                observeChanges(itemsRelay, itemsRelay).map(ContentEmptyMapper),
                EmptyContentCombiner,
            ).subscribe(EmptyStateConsumer(this, 15), PrintErrorConsumer, emptyAction)
        )

        // Equal consecutive LoadState values are skipped. ResultMapper runs on the background
        // thread, and ResultConsumer runs on the UI thread.
        disposables.add(
            observeChanges(resultRelay, resultRelay)
                .distinctUntilChanged()
                .map(ResultMapper(this, 13))
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(ResultConsumer(this, 12), NoOpThrowableConsumer, emptyAction)
        )

        // Re-filters whenever the search text or the item list changes, once both have emitted.
        val filtered = Observable.combineLatest(
            searchText.text.observable,
            itemsRelay.hide(),
            FilterCombiner(this, 16),
        )
        disposables.add(
            filtered
                .subscribeOnBackground()
                .observeOnUi()
                .subscribe(ActionDispatcher(this, 22), missingErrorHandler, emptyAction)
        )
    }

    /**
     * Only the sync subscription is disposed here; the others stay in disposables.
     */
    override fun unbindStreams() {
        subscription?.dispose()
    }

    /** Each item the action passes on (app.navigation.AlertsActionDispatcher kind 6) ends the market list's loading. */
    class LoadingResetConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Any> {
        override fun accept(item: Any) {
            presenter.loadingState.accept(false)
        }
    }

    class CloseSearchConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        /**
         * Switching the flag off reaches the search-mode, search-state and empty-state streams,
         * which all read searchActive.
         */
        override fun accept(unit: Unit) {
            presenter.searchActive.accept(false)
        }
    }

    class OpenScreenConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            val router = presenter.router
            // Options are enabled before the screen is built, and the router then navigates to
            // that screen.
            val options = ScreenOptions()
            options.enabled = true
            router.navigateTo(ScreenOptions.Screen(options))
        }
    }

    /** Each item the stream passes on (app.fee.SwitchFunction1 kind 7) opens the market's options sheet, as [OpenScreenConsumer] does. */
    class OpenSheetConsumer(val presenter: MarketPresenter) : Consumer<Any> {
        /**
         * Builds a new OpenScreenConsumer for each item and ignores the item's value.
         */
        override fun accept(item: Any) = OpenScreenConsumer(presenter).accept(Unit)
    }

    class SearchClickConsumer(
        val presenter: MarketPresenter,
    ) : Consumer<Unit> {
        override fun accept(unit: Unit) {
            val analytics = presenter.analytics
            // The analytics event is sent before search turns on, so it is sent on every click,
            // even when search is already active.
            analytics.track(AnalyticsEvent("market_click_search"))
            presenter.searchActive.accept(true)
        }
    }
}
