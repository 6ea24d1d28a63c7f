package app.wallet.sync

import app.analytics4.AnalyticsDependencies
import app.wallet.state.Requests
import app.wallet.state.WalletState
import app.wallet.state.WalletSyncState
import app.asset4.AssetCategory
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxSingle
import org.reactivestreams.Publisher

/**
 * Runs the wallet syncs. A request (Requests) names the wallets and the other kinds of data to
 * refresh; each wallet is synced through its chain's sync use case, each kind through its own
 * syncer. Requests arriving while a run is going are merged into the next run. Progress and the
 * end of a run are posted as WalletSyncState; the end state carries what failed as a new request.
 * The kinds and chains come as [Syncer]s (RatesSyncer, RippleWalletSyncer ...), one per part the program can sync.
 */
class SyncManager(
    /** One per kind of data and per chain the program can sync (see [Syncer]). */
    val syncers: List<Syncer>,
    /**
     * Where a wallet's failed sync is reported ([SyncResultHandler]): the user's id, the analytics
     * names of the assets (the failing wallet's family) and the backend's alert relay.
     */
    val analyticsDependencies: AnalyticsDependencies,
) : WalletRepository() {

    /**
     * The first commit's wallet sync under its thirty arguments (UseCaseFactory, its Dagger factory): the chains and kinds
     * the build syncs become its [Syncer]s (the coin rates, the fiat rates, the asset list and the Bitcoin, Dogecoin, XRP,
     * Solana, Tron, Litecoin, TON, Bitcoin Cash and EVM wallets). The other arguments name parts no syncer of the build
     * reads (the Cardano sync's AdaWalletSync, the exchange, buy, CEX and DeFi holders, the detected balances ...); they
     * are not kept.
     */
    internal constructor(
        analyticsDependencies: AnalyticsDependencies, syncBtcWalletUseCase: SyncBtcWalletUseCase, fiatRatesStore: FiatRatesStore,
        syncEvmWalletUseCase: app.erc20.send.SyncEvmWalletUseCase, syncBchWalletDependencies: app.wallet.balance.SyncBchWalletDependencies,
        priceEvmDependencies: app.erc20.send.PriceEvmDependencies, syncAssetsUseCase: SyncAssetsUseCase,
        adaWalletSync: app.wallet.ada.AdaWalletSync, walletSyncUseCase: app.sync.WalletSyncUseCase,
        syncDogeWalletUseCase: SyncDogeWalletUseCase, walletsUseCase: app.wallet.balance.GetAllWalletsUseCase,
        deviceService: device.gateway.DeviceService, xspMessageFactory: app.xsp.XspMessageFactory,
        ltcDependencies: app.wallet.litecoin.LtcDependencies, walletDaoUseCase: WalletDaoUseCase, exchangeRateSyncer: ExchangeRateSyncer,
        syncEthereumDefiExchange: app.erc20.send.SyncEthereumDefiExchange, exchangeGatewayHolder: ExchangeGatewayHolder,
        evmDefiRepository: EvmDefiRepository, buyGatewaysHolder: BuyGatewaysHolder, cexGatewayHolder: app.wallet3.CexGatewayHolder,
        tronTransferUseCase: app.tron.TronTransferUseCase, tronWalletDeps: app.tron.TronWalletDeps,
        solanaWalletDeps: app.util2.SyncSolanaTokenDeps, sessionRepository: app.transaction4.SessionRepository,
        syncSolanaTokenDeps: app.util2.SyncSolanaTokenDeps, detectedBalancesRepository: app.balances.DetectedBalancesRepository,
        syncGateways: app.wallet.ripple.SyncGateways, syncTonWalletGateways: app.ton.send.SyncTonWalletGateways,
        tonTokenSyncer: app.ton.send.TonTokenSyncer,
    ) : this(
        listOf(
            RatesSyncer(exchangeRateSyncer), FiatRatesSyncer(fiatRatesStore), AssetsSyncer(syncAssetsUseCase),
            BtcWalletSyncer(syncBtcWalletUseCase), DogeWalletSyncer(syncDogeWalletUseCase), RippleWalletSyncer(syncGateways),
            SolanaWalletSyncer(syncSolanaTokenDeps), TronWalletSyncer(tronTransferUseCase, tronWalletDeps),
            LtcWalletSyncer(ltcDependencies), TonWalletSyncer(syncTonWalletGateways, tonTokenSyncer),
            BchWalletSyncer(syncBchWalletDependencies), EvmWalletSyncer(priceEvmDependencies),
        ),
        analyticsDependencies,
    )

    /**
     * One part of a run: a kind of data ([category] set, [sync]) or the wallets of one chain
     * ([syncWallet] answers for the wallets of its chain, null for the others).
     */
    interface Syncer {
        val category: Category? get() = null

        suspend fun sync(): WalletState = WalletState.Cleared

        suspend fun syncWallet(wallet: Wallet): WalletState? = null
    }

    open class DelayedPart(val delayMillis: Long)

    /** Results of one batch, merged as they arrive. */
    interface Result {
        val publishers: List<Publisher<*>>
    }

    /** Parts of a run started together, [delayMillis] after the run starts. */
    class PartsSyncBatch(delayMillis: Long, val parts: List<Single<*>>) : DelayedPart(delayMillis), Result {
        override val publishers: List<Publisher<*>> get() = parts.map { it.toFlowable() }
    }

    internal object ListToObservable : Function<List<Any>, Flowable<Any>> {

        override fun apply(t: List<Any>): Flowable<Any> = Flowable.fromIterable(t)
    }
    private object DelayedEmission : Function<DelayedPart, Flowable<Any>> {

        /**
         * Waits delayMillis on RxJava's default computation scheduler, then emits the part mapped
         * through FlattenListMapper.
         */
        override fun apply(t: DelayedPart): Flowable<Any> =
            Flowable.just(t as Result).delay(t.delayMillis, TimeUnit.MILLISECONDS).map(FlattenListMapper)
    }

    private val state = BehaviorSubject.createDefault<WalletSyncState>(WalletSyncState.Idle)
    private val events = PublishSubject.create<WalletSyncState>()
    private val lock = Any()
    private val syncing = HashSet<String>()
    private val assetRuns = HashMap<String, Int>()
    private val synced = HashMap<String, Long>()
    private var pending: Requests? = null
    private var current: Requests? = null
    private var running: Disposable? = null


    /**
     * The XRP gateway of the run's Ripple syncer, under the name the sync's fee step (SyncPartsContinuation) reads it
     * by: it loads the XRP fee state (the first commit names this gateway FeeRepository, app.wallet.balance.GetFeeStep17Coroutine).
     */
    val feeRepository: ripple.RippleGateway get() = syncers.firstNotNullOf { (it as? RippleWalletSyncer)?.rippleGateway }

    val isRunning: Boolean get() = synchronized(lock) { running != null }

    fun observeSyncState(): Observable<WalletSyncState> = state.hide()

    /** [observeSyncState] under the name walletsync.WalletSyncInteractor's wallet states are read by (app.erc20.send.PipelineStep kind 1). */
    fun observe(): Observable<WalletSyncState> = observeSyncState()

    fun syncEvents(): Observable<WalletSyncState> = events.hide()

    fun isSyncing(wallet: Wallet): Boolean = synchronized(lock) { wallet.id in syncing }

    /** True when the wallet failed in the current run (it is among [wallets]); the main list marks its row. */
    fun hasSyncError(wallet: Wallet): Boolean = synchronized(lock) { wallets.any { it.isSameWallet(wallet) } }

    /** True while a wallet of the given asset is being synced. */
    fun isSyncing(assetId: String): Boolean = synchronized(lock) { syncing.contains(assetId) }

    /** True when the wallet was synced and is not stale (Wallet.isStale). */
    fun isSynced(wallet: Wallet): Boolean = synchronized(lock) { wallet.id in synced } && !wallet.isStale()

    fun needsSync(wallet: Wallet): Boolean = !isSyncing(wallet) && !isSynced(wallet)

    /**
     * A Cardano wallet whose outputs this run has not read yet (just added, or stale): a send from it is held off
     * until it is synced (the asset screen's send shows "Temporary disabled", app.asset2.TransactionResultCombiner).
     */
    fun isAdaWalletAdded(wallet: Wallet): Boolean = wallet.family == app.asset4.CoinType.CARDANO && !isSynced(wallet)

    /** True while the run going, or the one queued after it, syncs the kind of data. */
    fun isSyncing(category: Category): Boolean = synchronized(lock) {
        syncers.any { it.category == category } &&
            listOfNotNull(current, pending).any { it.fullSync || isRequested(it, category) }
    }

    /** Starts the request now, or merges it into the next run when one is going. */
    fun requestSync(request: Requests.WalletRequest) {
        synchronized(lock) {
            if (running != null) {
                pending = (pending ?: Requests()).also { it.merge(request.requests) }
                return
            }
            current = request.requests
            running = start(request.requests)
        }
    }

    /** Sends the request after [delayMillis]. */
    fun scheduleSync(request: Requests.WalletRequest, delayMillis: Long) {
        Completable.timer(delayMillis, TimeUnit.MILLISECONDS).subscribe { requestSync(request) }
    }

    /** The same as [scheduleSync] (app.cylevan.DelayedReportConsumer: a sent wallet is synced again 5 s later). */
    fun sendDelayed(request: Requests.WalletRequest, delayMillis: Long) = scheduleSync(request, delayMillis)

    /** Syncs every kind of data (no wallets), as at the app's start. */
    fun sync(): WalletSyncState {
        val requests = Requests()
        requests.fullSync = true
        requestSync(Requests.WalletRequest(requests))
        return state.value!!
    }

    /** Posts a state to the observers. */
    override fun post(syncState: WalletSyncState) {
        state.onNext(syncState)
        events.onNext(syncState)
    }

    private fun start(requests: Requests): Disposable {
        wallets.clear()
        categories.clear()
        val toSync = requests.walletList.filter {
            requests.forceSync || it.id in requests.forcedWallets || !isSynced(it)
        }
        val total = toSync.size
        var ready = 0
        syncing.addAll(toSync.map { it.id })
        syncing.addAll(toSync.map { it.assetId })
        toSync.forEach { assetRuns[it.assetId] = (assetRuns[it.assetId] ?: 0) + 1 }
        post(WalletSyncState.Loading)
        post(WalletSyncState.WalletsStart(0, total))
        return Flowable.fromIterable(batches(requests, toSync))
            .flatMap(DelayedEmission)
            .flatMap { it as Flowable<*> }
            .flatMapSingle { SyncResultHandler(this).apply(it!!) as Single<Any> }
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                val syncState = synchronized(lock) {
                    when (result) {
                        is WalletState.WalletSuccess -> {
                            ready++
                            done(result.wallet, true)
                            WalletSyncState.WalletSynced(result.wallet, ready, total, result.extra)
                        }
                        is WalletState.WalletFailure -> {
                            ready++
                            done(result.wallet, false)
                            wallets.add(result.wallet)
                            categories.add(Category.WALLET)
                            WalletSyncState.WalletError(result.wallet, result.error, ready, total)
                        }
                        is CategoryFailure -> {
                            categories.add(result.category)
                            if (result.category == Category.MARKETS) WalletSyncState.Error.MarketError(result.error, null) else null
                        }
                        else -> null
                    }
                }
                syncState?.let(::post)
            }, { error ->
                finish(WalletSyncState.Error.FatalError(error, null))
            }, {
                finish(WalletSyncState.Complete(failedRequest()))
            })
    }

    private fun done(wallet: Wallet, ok: Boolean) {
        syncing.remove(wallet.id)
        val left = (assetRuns[wallet.assetId] ?: 1) - 1
        if (left > 0) {
            assetRuns[wallet.assetId] = left
        } else {
            assetRuns.remove(wallet.assetId)
            syncing.remove(wallet.assetId)
        }
        if (ok) synced[wallet.id] = System.currentTimeMillis()
    }

    /** The failed wallets and kinds of this run as a request, or null when nothing failed. */
    private fun failedRequest(): Requests.WalletRequest? {
        if (categories.isEmpty()) return null
        val requests = Requests()
        if (Category.WALLET in categories) requests.setWallets(wallets, false)
        requests.stakings = Category.DEFI_EXCHANGE in categories
        requests.trades = Category.EXCHANGE in categories
        requests.buy = Category.BUY in categories
        requests.sell = Category.SELL in categories
        requests.fiatDiscount = Category.FIAT in categories
        requests.promo = Category.PROMO in categories
        requests.atpAddresses = Category.PUSH_ADDRESSES in categories
        requests.news = Category.NEWS in categories
        requests.assets = Category.ASSETS in categories
        requests.detectedAssets = Category.DETECTED_ASSETS in categories
        requests.balances = Category.BALANCE_CHANGE in categories
        requests.rates = Category.RATES in categories
        requests.markets = Category.MARKETS in categories
        return Requests.WalletRequest(requests)
    }

    /** Whether the request names the kind (the flags failedRequest sets). */
    private fun isRequested(requests: Requests, category: Category): Boolean = when (category) {
        Category.WALLET -> false
        Category.DEFI_EXCHANGE -> requests.stakings
        Category.EXCHANGE -> requests.trades
        Category.BUY -> requests.buy
        Category.SELL -> requests.sell
        Category.FIAT -> requests.fiatDiscount
        Category.PROMO -> requests.promo
        Category.PUSH_ADDRESSES -> requests.atpAddresses
        Category.NEWS -> requests.news
        Category.ASSETS -> requests.assets
        Category.DETECTED_ASSETS -> requests.detectedAssets
        Category.BALANCE_CHANGE -> requests.balances
        Category.RATES -> requests.rates
        Category.MARKETS -> requests.markets
    }

    private fun finish(end: WalletSyncState) {
        synchronized(lock) {
            syncing.clear()
            assetRuns.clear()
            running = null
            current = null
            post(end)
        }
        notifyChanged()
    }

    /** Starts the requests that came in during the run that ended (merged in [pending]). */
    override fun notifyChanged() {
        val next = synchronized(lock) { pending.also { pending = null } }
        if (next != null) requestSync(Requests.WalletRequest(next))
    }

    /**
     * The run's batches (WalletSyncBatcher): the kinds of data the request names go into the first batch; every 20
     * wallets close a batch, and each batch starts 15 s after the previous one.
     */
    private fun batches(requests: Requests, toSync: List<Wallet>): List<PartsSyncBatch> {
        fun wants(vararg kinds: Category) = requests.fullSync || kinds.any { isRequested(requests, it) }
        return WalletSyncBatcher(
            this, toSync, false, false, wants(Category.BALANCE_CHANGE), wants(Category.RATES, Category.FIAT, Category.MARKETS),
            wants(Category.RATES), wants(Category.PUSH_ADDRESSES, Category.PROMO), false, false, false, wants(Category.NEWS),
            wants(Category.DETECTED_ASSETS), wants(Category.EXCHANGE), wants(Category.ASSETS), wants(Category.DEFI_EXCHANGE),
            wants(Category.BUY, Category.SELL),
        ).call()
    }

    /** A failed kind of data, reported by its part of a run. */
    class CategoryFailure(val category: Category, val error: Throwable) : WalletState()

    /**
     * Syncs one wallet through the syncer of its chain. A token no syncer takes is synced with the
     * wallet of its chain; a coin wallet no syncer takes fails.
     */
    suspend fun syncWallet(wallet: Wallet): WalletState = try {
        syncers.firstNotNullOfOrNull { it.syncWallet(wallet) }
            ?: if (wallet.category == AssetCategory.TOKEN) WalletState.WalletSuccess(wallet)
            else WalletState.WalletFailure(wallet, IllegalStateException("no sync for ${wallet.family}"))
    } catch (e: Exception) {
        WalletState.WalletFailure(wallet, e)
    }

    /** The one-wallet sync under the name app.analytics.MultiStepHandler (kind 12) calls it by: this manager's [syncWallet]. */
    val walletSync: SyncManager get() = this

    /** Syncs [wallet] alone through the syncer of its chain ([syncWallet]). */
    suspend fun sync(wallet: Wallet): WalletState = syncWallet(wallet)

    /** Makes one wallet's sync as a Single (app.wallet.request.CompositeStepHandler mode 4 syncs the EVM wallet it is handed). */
    val feeRowFactory: WalletSyncFactory get() = WalletSyncFactory()

    inner class WalletSyncFactory {
        fun create(wallet: Wallet): Single<WalletState> = rxSingle { syncWallet(wallet) }
    }

    /**
     * The whole run as one step (src/main/kotlin/app/wallet/sync/PartsSyncCollectContinuation): [sync], every kind
     * of data, as at the app's start.
     */
    val walletSyncGateway: FullSync get() = FullSync()

    inner class FullSync {
        fun sync(): WalletSyncState = this@SyncManager.sync()
    }

    /**
     * Resuming from a point in time (PartsSyncFetchContinuation): the wallets last synced before [SyncPoint.syncFrom]'s
     * timestamp count as not synced again, so the next run takes them; it answers how many that are.
     */
    val syncRepository: SyncPoint get() = SyncPoint()

    inner class SyncPoint {
        fun syncFrom(timestamp: Long): Int = synchronized(lock) {
            val stale = synced.filterValues { it < timestamp }.keys.toList()
            stale.forEach { synced.remove(it) }
            stale.size
        }
    }

    /**
     * The step before the wallets (PartsSyncPrepareContinuation): the asset list and the rates, which the wallets'
     * rows read, are synced first through their syncers; it answers their states.
     */
    val preSyncUseCase: PreSync get() = PreSync()

    inner class PreSync {
        suspend fun execute(): List<WalletState> =
            syncers.filter { it.category == Category.ASSETS || it.category == Category.RATES }.map { it.sync() }
    }

    /** Marks [wallet] synced now ([isSynced]), as a sync batch's part saves it (WalletSyncBatcher). */
    fun markSynced(wallet: Wallet) {
        synchronized(lock) { synced[wallet.id] = System.currentTimeMillis() }
    }

    /**
     * Runs the syncers of one kind of data (a sync batch's kind parts, WalletSyncBatcher); the last state, the first failure
     * as the kind's [CategoryFailure] when one failed, or Cleared when no syncer has the kind.
     */
    suspend fun syncKind(kind: Category): WalletState {
        var result: WalletState = WalletState.Cleared
        for (syncer in syncers.filter { it.category == kind }) {
            val state = try {
                when (val state = syncer.sync()) {
                    is WalletState.FiatFailure -> CategoryFailure(kind, state.error)
                    is WalletState.AssetsFailure -> CategoryFailure(kind, state.error)
                    else -> state
                }
            } catch (e: Exception) {
                CategoryFailure(kind, e)
            }
            if (result !is CategoryFailure) result = state
        }
        return result
    }

    // The parts of a sync batch (WalletSyncBatcher; SyncBatchParts.kt): the kinds of data ...
    val accounts by lazy { AccountsPart(this) }
    val detectedBalances by lazy { DetectedBalancesPart(this) }
    val settings by lazy { SettingsPart(this) }
    val subscriptions by lazy { SubscriptionsPart(this) }
    val labels by lazy { LabelsPart(this) }
    val payments by lazy { PaymentsPart(this) }
    val records by lazy { RecordsPart(this) }
    val peripherals by lazy { PeripheralsPart(this) }
    val history by lazy { HistoryPart { walletParts } }

    // ... and the wallets' parts, one per kind of wallet.
    val cosigner by lazy { WalletPart(this) }
    val tokenNetworkSync by lazy { NetworkPart(this) }
    val tokenSync by lazy { WalletPart(this) }
    val vaultSync by lazy { VaultPart(this) }
    val watchSync by lazy { WalletPart(this) }
    val custodySync by lazy { WalletPart(this) }
    val linkedSync by lazy { NetworkPart(this) }
    val stakingSync by lazy { StakingPart(this) }
    val contractSync by lazy { WalletPart(this) }
    val derivedNetworkSync by lazy { WalletPart(this) }
    val derivedTokenSync by lazy { WalletPart(this) }
    val simpleSync by lazy { WalletPart(this) }
    val derivationSync by lazy { WalletPart(this) }

    private val walletParts: List<WalletPart>
        get() = listOf(
            cosigner, tokenNetworkSync, tokenSync, vaultSync, watchSync, custodySync, linkedSync, stakingSync,
            contractSync, derivedNetworkSync, derivedTokenSync, simpleSync, derivationSync,
        )
}
