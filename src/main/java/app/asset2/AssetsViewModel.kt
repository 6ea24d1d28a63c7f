package app.asset2

import me.dmdev.rxpm.Action
import app.alerts2.Period
import app.analytics.ActionsStateMapper
import app.analytics.AssetClickTracker
import app.analytics.OpenActionMapper
import app.api3.WalletRepository
import app.cylevan.DelegatingHandler as AssetFlowMapper
import app.assets.InitialStateConsumer
import app.assets.UpdatesMapper
import app.assets.WalletActionMapper
import app.balance.BalanceRepository
import app.balances.DetectedBalancesUseCase
import app.base.BasePresenter
import app.callbacks.PricesResultConsumer
import app.chart.ChartSettings
import app.consumers.AssetFlowConsumer
import app.details.AssetDetails
import app.domain.interactors.AssetDetailsStore
import app.domain.interactors.DataStoreHolder
import app.domain.interactors.MarketSyncDependencies
import app.domain.interactors.Selection
import app.domain.interactors.WalletViewState
import app.events.EventChannel
import app.flags.ActionsState
import app.crypto.VisualCrypto
import app.models.CallerType
import common.Optional
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.command
import app.navigation.DispatchingFunctionAdapter as AssetBalanceConsumer
import app.navigation.ActionHandler as AssetBalanceMapper
import app.transaction.preview.TxDetailsHandlers as RetryHandler
import app.navigation.ConsumerFunction as WalletAssetsMapper
import app.handlers.BalanceStateMapper
import app.transaction.preview.TxDetailsCallbacks as DetailsHandler
import app.handlers.HistoryHandler
import app.handlers.RefreshHandler
import app.handlers.ShareHandler
import app.mappers.GarraLinConsumer
import app.mappers.GarraLinMapper
import app.navigation.Router
import app.wallet.ripple.WalletStateCombiner as PeriodSelectConsumer
import app.presentation.TransactionItemsBuilder
import app.prices.PricePoints
import app.pricing.PricesMapper
import app.results.FailedResultConsumer
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.screens.NavigationEvent
import app.service.AssetService
import app.settings.AppSettings
import app.share.ShareSettings
import common.ConfigState
import javax.inject.Provider
import app.sync.UpdatesSource
import app.tracking.AnalyticsParamProvider
import app.updates.UpdatesConsumer
import app.viewmodel.StateHandle
import app.viewmodel.action
import app.viewmodel.asRelay
import app.viewmodel.eventChannel
import app.viewmodel.send
import app.viewmodel.stateHandle
import app.viewmodel.trigger
import app.viewmodel.update
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.balance.PriceHistoryCache
import app.wallet.balance.WalletsRepositoryHolder
import app.wallet10.Wallet
import app.wallets.WalletStore
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class AssetsViewModel(val assetClickTracker: AssetClickTracker, val walletRepository: WalletRepository, val priceHistoryCache: PriceHistoryCache, val updatesSource: UpdatesSource, val transactionItemsBuilder: TransactionItemsBuilder, val assetService: AssetService, val walletViewState: WalletViewState, val dataStoreHolder: DataStoreHolder
, val marketSyncDependencies: MarketSyncDependencies,
                      val assetDetailsStore: AssetDetailsStore, val router: Router, val analyticsParamProvider: AnalyticsParamProvider,
val balanceRepository: BalanceRepository, val walletStore: WalletStore, val walletsRepositoryHolder: WalletsRepositoryHolder, val appSettings: AppSettings,
                      val getAllWallets: GetAllWalletsUseCase, val detectedBalances: DetectedBalancesUseCase, val chartProvider: Provider<ChartSettings>, val shareProvider: Provider<ShareSettings>) : BasePresenter() {

    var reloadSubscription: Disposable? = null
    var refreshSubscription: Disposable? = null
    var activeSubscription: Disposable? = null
    /** The watch of an added wallet's sync; SyncProgressConsumer closes it once that sync ends. */
    var navigationHandle: Disposable? = null

    /**
     * Starts as Loading so the combined screen state shows a spinner until the first period load
     * finishes.
     */
    val pricesState: BehaviorRelay<ConfigState<PricePoints>> = BehaviorRelay.createDefault(ConfigState.Loading())
    /**
     * Holds the period of the last load, set by PeriodAssetLoader rather than the selection
     * itself.
     */
    val periodAssetsRelay: BehaviorRelay<Period> = BehaviorRelay.createDefault(Period.ONE_MONTH)
    val isRefreshing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The screen's loading flag (app.asset2.AssetScreen turns its list off by it): it follows [isRefreshing], and payment.RequestHandler kind 3 sets it as a load starts. */
    val loading: StateHandle<Boolean> = stateHandle(false)
    val errorVisible: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /** The fee sheet's way back to the amount step (app.navbar.NavToggleListener kind 1). */
    @JvmField val amountRelay: PublishRelay<Unit> = PublishRelay.create()
    /** The asset screen's rows (app.asset2.AssetScreen hands them to its list). */
    val items: StateHandle<List<*>> = stateHandle(emptyList<Any?>())
    /** Whether the asset screen shows its full-screen loader. */
    val fullScreenLoader: StateHandle<Boolean> = stateHandle(false)
    /** Texts the asset screen shows (app.alerts.MessageCommandConsumer kind 2). */
    val messageCommand: Command<String> = command()
    /** The crypto the user picked on the asset screen (app.asset2.AssetScreen.selectAsset), empty when none. */
    val selectedCrypto: BehaviorRelay<Optional<VisualCrypto>> = BehaviorRelay.createDefault(Optional(null))
    val selectCryptoAction = CryptoSelection()

    inner class CryptoSelection {
        fun accept(crypto: VisualCrypto?) = selectedCrypto.accept(Optional(crypto))
    }
    /** Who opened the asset screen (app.asset2.AssetScreen.selectCallerType). */
    val callerTypeAction: Action<CallerType> = action()
    val valueHandle: StateHandle<Any> = stateHandle()
    val isLoadingHandle: StateHandle<Boolean> = stateHandle()
    val booleanHandle: StateHandle<Boolean> = stateHandle(false)

    init {
        stateHandle<Any>()
        disposables.add(isRefreshing.subscribe(loading.consumer))
    }

    /** The screens to open and the texts to show, handed up to the navigation through uiEvents. */
    val events = EventChannel(uiEvents)

    /** The screen's wallet, asset and balance choices, as the merged asset list's consumer reads them (app.erc20.send.MultiFunctionAdapter kind 6). */
    val state: WalletViewState get() = walletViewState

    /** The same choices, under the name the asset selector's pick reads them by (app.asset2.AssetSelectionConsumer). */
    val walletState: WalletViewState get() = walletViewState

    /** The screen's event command as a consumer: the picked asset goes out on it (app.asset2.AssetSelectionConsumer). */
    val eventRelay: io.reactivex.rxjava3.functions.Consumer<ui.fragment.Message> get() = uiEvents.consumer

    /** The builder of the screen's rows, under the name the row combiner reads it by (app.asset2.AssetItemsCombiner). */
    val itemsBuilder: TransactionItemsBuilder get() = transactionItemsBuilder

    /** The market asset the screen shows when it has no wallet (app.asset2.AssetItemsCombiner heads the rows with it); unloaded until one is set. */
    var market: app.common.Loadable<app.markets.MarketItem> = app.common.Loadable(null)

    /** The network the screen's asset lives on (its parent asset), for the network badge of the header. */
    val assetNetwork: BehaviorRelay<app.asset4.Asset> = BehaviorRelay.create()

    /** What the asset screen shows, as app.relay.socket.EventRouter kind 2 hands it on. */
    val assetsState: BehaviorRelay<state.AssetsState> = BehaviorRelay.create()
    val switchAction: Action<Any> = action()
    val walletAction: Action<Any> = action()
    /**
     * Retries reuse BalanceFlowMapper's error-gated flow.
     */
    val retryAction: Action<Any> = action(RetryHandler(this, 1))
    val refreshAction: Action<Any> = action(RefreshHandler(this, 1))
    /** [refreshAction] under the name the balance card's tap hands it on by (app.ui.TrackingClickListener kind 0). */
    @JvmField val refreshRelay: Action<Any> = refreshAction
    /** A tap that loads the chart again for the period last loaded (app.ui.AnalyticsClickListener kind 0). */
    @JvmField val periodRelay: Action<Unit> = action { clicks: Observable<Unit> -> clicks.doOnNext { reloadForPeriod(periodAssetsRelay.value ?: Period.ONE_MONTH) } }
    val navigateAction: Action<Any> = action()
    val detailsAction: Action<Any> = action(DetailsHandler(this, 1))

    init {
        action(HistoryHandler(this, 1))
    }

    val selectPeriodAction: Action<Period> = action()
    /** A period picked on the chart's chooser (settings.ActionClickListener kind 2): [selectPeriodAction]. */
    val periodSelections get() = selectPeriodAction
    val openAction: Action<Any> = action()
    val shareAction: Action<Any> = action(ShareHandler(this, 1))
    val garraLinAction: Action<Any> = action()
    /** An asset whose box was checked (app.ui.CheckedChangeListener): it becomes the screen's asset selection. */
    val walletsRelay: Action<app.asset4.Asset> = action { checked: Observable<app.asset4.Asset> ->
        checked.doOnNext { walletViewState.assetSelection.accept(app.domain.interactors.Selection.Value(it)) }
    }
    /** An asset whose box was cleared (app.ui.CheckedChangeListener): the selection is emptied when it held that asset. */
    val assetRelay: Action<app.asset4.Asset> = action { cleared: Observable<app.asset4.Asset> ->
        cleared.filter { (walletViewState.assetSelection.value as? app.domain.interactors.Selection.Value)?.value == it }
            .doOnNext { walletViewState.assetSelection.accept(app.domain.interactors.Selection.Empty()) }
    }

    /**
     * Reads errorVisible once, reloads, reports each state and completes on the first ready
     * result, erroring if none arrives.
     */
    class BalanceFlowMapper(private val viewModel: AssetsViewModel) : Function<Unit, Single<ConfigState<String>>> {
        override fun apply(it: Unit): Single<ConfigState<String>> {
            return viewModel.errorVisible
                .take(1)
                .flatMap(RetryResultLoader(viewModel))
                .doOnNext(LoadStateConsumer<String>(viewModel))
                .filter(IsLoadedPredicate)
                .firstOrError()
                .doOnSubscribe(SubscriptionStorer(viewModel))
        }
    }

    class PeriodChangeConsumer(private val viewModel: AssetsViewModel) : Consumer<Period> {
        override fun accept(it: Period) {
            viewModel.reloadForPeriod(it)
        }
    }

    /**
     * Drops errors from the wallet lookup so a failure leaves the selection unchanged.
     */
    object SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(p0: Throwable) {
        }
    }

    class RefreshConsumer(private val viewModel: AssetsViewModel) : Consumer<Unit> {
        override fun accept(it: Unit) {
            viewModel.refreshAssets()
        }
    }

    class ErrorNavigationConsumer(private val viewModel: AssetsViewModel) : Consumer<AssetDetails> {
        override fun accept(it: AssetDetails) {
            viewModel.events.send(NavigationEvent.OpenDetails(it))
        }
    }

    /**
     * Cancels the active load and shows the error, leaving loading off.
     */
    class StateResetConsumer(private val viewModel: AssetsViewModel) : Consumer<Unit> {
        override fun accept(it: Unit) {
            viewModel.activeSubscription?.dispose()
            viewModel.isLoadingHandle.update(false)
            viewModel.errorVisible.accept(true)
        }
    }

    private fun reloadForPeriod(period: Period) {
        // Disposes the previous load so a slower older period cannot overwrite a newer one.
        reloadSubscription?.dispose()
        // Takes only the current asset id; a later asset change does not retrigger this load.
        reloadSubscription = walletViewState.assetId()
            .firstOrError()
            .doOnSubscribe(LoadingStateEmitter(this))
            .flatMap(PeriodAssetLoader(this, period))
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(PricesResultConsumer(this, 2), StackTracePrinter)
    }

    // Shows the refreshing flag and clears it again after two seconds.
    private fun refreshAssets() {
        // Set before the delayed reset, so the flag is true for two seconds.
        isRefreshing.accept(true)
        // A second refresh restarts the two-second window instead of stacking resets.
        refreshSubscription?.dispose()
        refreshSubscription = Single.just(false)
            .delay(2L, TimeUnit.SECONDS)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(RelayUpdater(isRefreshing, 0))
    }

    override fun onAttach() {
        disposables.add(
            garraLinAction.asRelay()
                .map(GarraLinMapper(this, 2))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(GarraLinConsumer(this, 3), GarraLinErrorConsumer)
        )
        // Drops repeated taps within 500 ms so one navigation fires per burst.
        disposables.add(
            navigateAction.asRelay()
                .map(NavigateMapper(this, 0))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .map(NavigateEventMapper)
                .subscribe(events.relay, NavigateErrorConsumer)
        )
        val state = walletViewState
        disposables.add(
            state.currentState()
                .firstOrError()
                .observeOnMain()
                .subscribe(InitialStateConsumer(this, 4), InitialStateErrorConsumer)
        )
        // Must run before the period trigger so the wallet selection is settled early.
        observeWalletsWithAsset()
        disposables.add(
            state.assetId()
                .firstOrError()
                .flatMapPublisher(AssetFlowMapper(this, 2))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(AssetFlowConsumer(this, 1), AssetFlowErrorConsumer)
        )
        disposables.add(
            state.assetId()
                .firstOrError()
                .flatMapPublisher(AssetBalanceMapper(this, 4))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(AssetBalanceConsumer(this, 7), AssetBalanceErrorConsumer)
        )
        disposables.add(
            assetDetailsStore.results()
                .observeOnMain()
                .filter(IsEmptyOrFailedPredicate)
                .subscribe(FailedResultConsumer(this, 3), IgnoringErrorConsumer)
        )
        // Duplicate period selections are ignored, so re-selecting the same period does not
        // reload.
        disposables.add(
            selectPeriodAction.asRelay()
                .distinctUntilChanged(PeriodComparer)
                .observeOnMain()
                .subscribe(PeriodSelectConsumer(this, 3), PeriodSelectErrorConsumer)
        )
        disposables.add(
            openAction.asRelay()
                .map(OpenActionMapper(this, 2))
                .observeOnMain()
                .subscribe(OpenActionConsumer(this), OpenActionErrorConsumer)
        )
        // switchMapSingle cancels the previous switch request when a new one arrives.
        disposables.add(
            switchAction.asRelay()
                .switchMapSingle(SwitchActionMapper(this))
                .observeOnMain()
                .subscribe(SwitchActionConsumer, SwitchActionErrorConsumer)
        )
        disposables.add(
            walletAction.asRelay()
                .map(WalletActionMapper(this, 5))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(WalletActionConsumer(this), WalletActionErrorConsumer)
        )
        disposables.add(
            state.refreshes
                .map(RefreshMapper(this))
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(RefreshResultConsumer(this), RefreshErrorConsumer)
        )
        disposables.add(
            state.updates
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(UpdatesConsumer(this, 2), UpdatesErrorConsumer)
        )
        // Triggers the initial load after the period subscription exists; triggering earlier would
        // be missed.
        selectPeriodAction.trigger(Period.ONE_MONTH)
        disposables.add(
            updatesSource.observe()
                .flatMap(UpdatesMapper(this, 2), false)
                .observeOnMain()
                .subscribe(UpdatesResultConsumer(this), UpdatesResultErrorConsumer)
        )
        val balanceStates = state.walletAndAssets()
            .map(WalletAssetsMapper(this, 2))
            .map(BalanceStateMapper(this, 2))
        val periods = periodAssetsRelay.hide()
        val refreshing = isRefreshing.hide()
        val storedValues = dataStoreHolder.values.hide()
        // Starts with Empty so combineLatest can emit before prices load.
        val prices = state.assetId()
            .switchMap(PricesMapper(this, 2))
            .startWithItem(AssetPricesState.Empty)
        // Emits only the asset id, but waits until walletAndAssets has emitted too.
        val actionsStates = Observable.combineLatest(state.assetId(), state.walletAndAssets(), AssetIdSelector)
            .map(ActionsStateMapper(this, 1))
            .startWithItem(ActionsState(false, false, false))
        // combineLatest emits nothing until every source has a value, hence the start items on
        // prices and action states.
        disposables.add(
            Observable.combineLatest(
                balanceStates,
                pricesState,
                periods,
                refreshing,
                storedValues,
                prices,
                actionsStates,
                ScreenStateCombiner(this)
            )
                .subscribeOnIo()
                .observeOnMain()
                .subscribe(ScreenStateConsumer(this, 0), ScreenStateErrorConsumer)
        )
    }

    // Selects the first wallet holding the current asset unless the selection is locked.
    fun observeWalletsWithAsset() {
        val disposable = walletViewState.assetId()
            .firstOrError()
            .flatMapPublisher { assetId: String ->
                getAllWallets.wallets().map(WalletsWithAssetFilter(assetId))
            }
            .subscribeOnIo()
            .observeOnMain()
            .subscribe({ walletsWithAssetId: List<Wallet> ->
                if (walletsWithAssetId.isNotEmpty()) {
                    val state = walletViewState
                    val wallet = walletsWithAssetId.first()
                    // A locked selection is never overridden by this automatic pick.
                    if (!state.isLocked) {
                        state.walletSelection.accept(Selection.Value(wallet))
                    }
                }
            }, SilentErrorConsumer)
        disposables.add(disposable)
    }


    /**
     * Resets the shared selection relays so the next attach starts empty instead of replaying old
     * values.
     */
    override fun onDetach() {
        // Pending loads and the refresh reset are cancelled so they cannot write into a detached
        // view model.
        reloadSubscription?.dispose()
        refreshSubscription?.dispose()
        refreshSubscription = null
        val state = walletViewState
        state.assetIds = BehaviorRelay.create()
        state.assetSelection = BehaviorRelay.createDefault(Selection.Empty())
        state.balanceSelection = BehaviorRelay.createDefault(Selection.Empty())
        state.walletSelection = BehaviorRelay.createDefault(Selection.Empty())
    }


    /** The wallet view's state, under the name the assets' first load reads its assets by (app.analytics.MultiStepHandler kind 2: observeAssets). */
    val repository: WalletViewState get() = walletViewState

    /** The stored assets, under the name the asset screen's first load finds its asset by id in (app.cylevan.DelegatingHandler kind 2). */
    val assetsRepository: BalanceRepository get() = balanceRepository
}
