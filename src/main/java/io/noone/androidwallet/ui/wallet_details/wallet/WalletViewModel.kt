package io.noone.androidwallet.ui.wallet_details.wallet

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.asset4.Asset
import chart.PriceChart
import domain.GetAllTxUseCase
import domain.HistoryPriceInteractor
import domain.WalletProvider
import explorer.BlockExplorerInteractor
import info.WalletInfo
import interactor.BalanceVisibilityInteractor
import app.domain.interactors.MarketSyncDependencies
import io.noone.androidwallet.App
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import items.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import log.Logger
import mapper.WalletUiMapper
import operations.AvailableOperations
import period.ChartPeriod
import provider.AssetProvider
import settings.SettingsStore
import state.ViewState
import common.ConfigState
import app.wallet.details.AssetPriceSnapshot
import sync.SyncManager
import wallet.Wallet
import app.event.UiEvent
import app.portfolio.ui.ActionButtonType
import app.wallet.details.lockedBalanceInfo
import app.wallet.details.onPeriodSelected
import app.wallet.details.refreshWalletAction
import walletdetails.TransactionList

/**
 * Holds the state for one wallet and asset pair and merges it into one list of screen items. The
 * ids come from the arguments bundle, and the dependencies come from the app component.
 */
class WalletViewModel(args: Bundle?) : BaseViewModel(args) {
    private val walletId: String
    internal val assetId: String

    private lateinit var walletProvider: WalletProvider
    private lateinit var assetProvider: AssetProvider
    private lateinit var walletUiMapper: WalletUiMapper
    internal lateinit var historyPriceInteractor: HistoryPriceInteractor
    private lateinit var getAllTxUseCase: GetAllTxUseCase
    private lateinit var marketSyncDependencies: MarketSyncDependencies
    private lateinit var settingsStore: SettingsStore
    private lateinit var blockExplorerInteractor: BlockExplorerInteractor
    private lateinit var balanceVisibilityInteractor: BalanceVisibilityInteractor
    internal lateinit var syncManager: SyncManager

    private val _items = MutableLiveData<List<ListItem>>()
    val items: LiveData<List<ListItem>> = _items
    private val _isProgressVisible = MutableLiveData(false)
    val isProgressVisible: LiveData<Boolean> = _isProgressVisible
    private val errorMessage = MutableLiveData<String>()
    private val _closeEvent = MutableLiveData<Unit>()
    val closeEvent: LiveData<Unit> = _closeEvent

    internal val selectedPeriod = MutableStateFlow(ChartPeriod.ONE_MONTH)
    private val priceHistoryState = MutableStateFlow<ViewState<PriceChart>>(ViewState.Loading())
    private val walletInfoState = MutableStateFlow<ViewState<WalletInfo>>(ViewState.Empty)
    internal val walletState = MutableStateFlow<ViewState<Wallet>>(ViewState.Loading())
    private val assetState = MutableStateFlow<ViewState<Asset>>(ViewState.Loading())
    private val transactionsState = MutableStateFlow<ViewState<TransactionList>>(ViewState.Loading())
    /**
     * These flags are only a placeholder until the gateway's first emission overwrites them.
     */
    private val availableOperations = MutableStateFlow(AvailableOperations(true, false, false))
    private val isSyncing = MutableStateFlow(false)
    /**
     * Starts as Loading and is later replaced by Data, Empty or Error for the wallet's explorer
     * link.
     */
    internal val blockExplorerUrl = MutableStateFlow<ViewState<String>>(ViewState.Loading())

    /** The asset's market data with its day of prices, as app.wallet.details.ObserveAssetDetailInfoCoroutine loads it (not loaded yet: SwapIdle). */
    internal val assetDetailState = MutableStateFlow<ConfigState<AssetPriceSnapshot>>(ConfigState.SwapIdle)

    /** The asset's load state, read by the action clicks of app.wallet.details.onActionButtonClicked. */
    internal val assetViewState: MutableStateFlow<ViewState<Asset>> get() = assetState

    /** The transaction results app.wallet.details.TransactionForwarder emits (none yet: SwapIdle). */
    internal val transactionResultState = MutableStateFlow<ConfigState<app.alerts.model.TransactionItem>>(ConfigState.SwapIdle)

    /** The market data's source (the market sync's gateway) under the name ObserveAssetDetailInfoCoroutine reads it by. */
    internal val marketInteractor: MarketSyncDependencies get() = marketSyncDependencies

    init {
        // Construction fails if the bundle is absent or either id key is missing. Every later step
        // relies on both ids being non-null.
        requireNotNull(args)

        val assetId = args.getString("args_asset_id")
            ?: throw IllegalArgumentException("assetId is required")

        val walletId = args.getString("args_wallet_id")
            ?: throw IllegalArgumentException("walletId is required")

        val appComponent = App.getAppComponent()

        this.walletId = walletId
        this.assetId = assetId

        walletProvider = appComponent.getMarketDao()
        assetProvider = appComponent.createFeeHelper()
        // The result is discarded; the !! only makes construction fail if the provider returns
        // null.
        appComponent.historyPriceProvider.get()!!
        walletUiMapper = WalletUiMapper(appComponent.resourceProvider()!!)
        historyPriceInteractor = HistoryPriceInteractor(appComponent.priceGatewayProvider.get())
        getAllTxUseCase = appComponent.getAllTxUseCase()
        marketSyncDependencies = appComponent.marketSyncDependencies()
        settingsStore = appComponent.settingsStore()
        blockExplorerInteractor = appComponent.blockExplorerInteractor()
        balanceVisibilityInteractor = BalanceVisibilityInteractor(appComponent.balancePreferences()!!)
        syncManager = appComponent.syncManager()!!

        // Rebuilds the screen items whenever any of the sources changes
        val balanceVisibility = balanceVisibilityInteractor.observeBalanceVisibility().asFlow()
        // The mapper runs only after all nine sources have emitted at least once, so the balance
        // visibility stream must emit before any items appear. Mapping runs on Default, and
        // conflate drops intermediate results when the UI falls behind. After catch handles an
        // error, the flow completes and items stop updating.
        combine(
            walletState,
            walletInfoState,
            assetState,
            priceHistoryState,
            selectedPeriod,
            transactionsState,
            availableOperations,
            balanceVisibility,
            isSyncing,
        ) { values -> walletUiMapper.map(values) }
            .flowOn(Dispatchers.Default)
            .conflate()
            .catch { errorMessage.value = it.message }
            .onEach { _items.value = it }
            .launchIn(viewModelScope)

        // A StateFlow delivers its current value as soon as collection starts and skips repeated
        // equal values. So a period is reloaded only when the selection actually changes.
        viewModelScope.launch {
            selectedPeriod.collect { period -> loadPriceHistory(assetId, period) }
        }

        // A sync state emission only triggers a refresh. The flag is re-read for this asset on
        // each emission, so the emitted value itself is ignored.
        syncManager.observeSyncState().asFlow()
            .onEach { isSyncing.value = syncManager.isSyncing(assetId) }
            .launchIn(viewModelScope)

        // The wallet is fetched before anything that needs it. The price history, explorer URL and
        // transactions jobs start only after the wallet and asset are in place.
        viewModelScope.launch {
            val wallet = walletProvider.loadWalletAddressById(walletId)
            isSyncing.emit(syncManager.isSyncing(assetId))
            walletState.emit(ViewState.Data(wallet))
            val asset = assetProvider.getAsset(assetId)
            assetState.emit(ViewState.Data(asset))

            launch { loadPriceHistory(assetId, selectedPeriod.value) }
            launch { loadBlockExplorerUrl(wallet) }
            launch {
                // This collection is launched in viewModelScope rather than in this child
                // coroutine. It therefore keeps running until the view model is cleared.
                getAllTxUseCase(wallet).asFlow()
                    .flowOn(Dispatchers.IO)
                    .conflate()
                    .map { TransactionList(it) }
                    .catch { Logger.e(it) }
                    .onEach { transactionsState.value = ViewState.Data(it) }
                    .launchIn(viewModelScope)
            }
            launch {
                // Later wallet updates replace the one-shot value emitted above, using the same
                // Data state.
                walletProvider.observeWalletById(walletId)
                    .onEach { walletState.value = ViewState.Data(it) }
                    .onEach { walletInfoState.value = lockedBalanceInfo(it, appComponent.resourceProvider()!!) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * A null URL becomes Empty and a thrown exception becomes Error. The caller receives null in
     * both cases.
     */
    internal suspend fun loadBlockExplorerUrl(wallet: Wallet): String? {
        var url: String? = null
        try {
            url = blockExplorerInteractor.getBlockExplorerUrl(wallet)
            blockExplorerUrl.emit(if (url != null) ViewState.Data(url) else ViewState.Empty)
        } catch (e: Exception) {
            Logger.e(e)
            blockExplorerUrl.emit(ViewState.Error(e))
        }
        return url
    }

    internal suspend fun loadPriceHistory(assetId: String?, period: ChartPeriod) {
        // Loading is emitted first so the chart shows progress on every period switch, before the
        // request completes.
        priceHistoryState.emit(ViewState.Loading())
        if (assetId == null) {
            priceHistoryState.emit(ViewState.Empty)
            return
        }
        val state = try {
            val prices = historyPriceInteractor.getHistoryPrices(period, assetId).await()
            // An empty price list is reported as Empty rather than as a chart with no points.
            if (prices.isEmpty()) ViewState.Empty else ViewState.Data(PriceChart(prices))
        } catch (e: Exception) {
            ViewState.Error(e)
        }
        priceHistoryState.emit(state)
    }

    fun getAssetId(): String = assetId

    fun onCreate() = Unit

    /** True while the screen's full-screen loader should show (nothing in this model starts one). */
    val loading: LiveData<Boolean> = isProgressVisible

    /** Whether the loader dialog is shown: false once the user dismissed it. */
    val dialogVisible: MutableLiveData<Boolean> get() = _isProgressVisible

    private val refreshDone = MutableLiveData<Unit>()

    /** Posted when a sync of the asset ends: the pull-to-refresh spinner stops. */
    val state: LiveData<Unit> = refreshDone

    /** The same end-of-sync signal under the name the compiled sync collector posts it by (app.wallet.details.SyncProgressCollector). */
    val syncProgress: MutableLiveData<Unit> get() = refreshDone

    /** Whether this wallet's last sync failed, as SyncProgressCollector sets it (true on its error, false on its success). */
    val balanceVisibleState = MutableStateFlow(false)

    init {
        isSyncing.onEach { syncing -> if (!syncing) refreshDone.value = Unit }.launchIn(viewModelScope)
    }

    /** The chart's period: chosen, then its prices loaded (the selection shows even if loading fails). */
    suspend fun selectPeriod(period: ChartPeriod) = onPeriodSelected(period)

    /** Pull-to-refresh (and the chart's "refresh"): this wallet's balance and rates synced again, the chart's prices loaded again. */
    suspend fun refresh() {
        if (walletState.value !is ViewState.Data) return
        refreshWalletAction()
        viewModelScope.launch { loadPriceHistory(assetId, selectedPeriod.value) }
        // The sync runs on its own; the rows follow the stored wallet when it writes it.
        refreshDone.value = Unit
    }

    /** What observeContent's compiled collector and error handler post (app.wallet.details.ObserveContentCollector / ObserveContentErrorHandler), as its onEach and catch do. */
    fun showItems(list: List<ListItem>) { _items.value = list }

    fun showError(message: String?) { errorMessage.value = message }

    companion object {
        /** The price-history load under the name its compiled resume state calls (app.wallet.details.LoadPeriodDataContinuation). */
        @JvmStatic
        suspend fun loadPeriodData(model: WalletViewModel, assetId: String?, period: ChartPeriod) = model.loadPriceHistory(assetId, period)
    }
}
