package app.wallet3

import app.asset4.Asset
import app.asset4.AssetCategory
import app.domain.ConfigTrigger
import app.gateway.AssetsDataGateway
import app.wallet.balance.GetAllWalletsUseCase
import app.wallet.sync.SyncManager
import app.wallet10.Wallet
import common.Optional
import domain.WalletProvider
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/** The stored wallets as streams for the screens that read one by its id (the XRP deletion's confirm). */
class AssetBalanceRepository(private val walletProvider: WalletProvider) {

    /**
     * The Dagger form (AppStateProvider): the wallets come from the chain gateways it is handed (the Litecoin, Solana
     * and TON ones under their interfaces, the Dogecoin one as [app.session.SessionStore]); the EVM and Cardano gateways,
     * which it hands only as their stores and clients, come from the app component, as getMarketDao builds them. The use
     * cases, DAOs and clock it also hands are read from the app component by the members below, so they are not kept.
     */
    constructor(
        xdcGateway: renlelix.domain.RenleLixGateway, ltcGateway: app.wallet2.WalletRepository, cardanoClient: app.api2.ApiClient,
        bitcoinCashGateway: app.bitcoincash.BitcoinCashGateway, dogeGateway: app.session.SessionStore,
        sendConfigUseCase: app.wallet.sync.SendConfigUseCase, cardanoWrapper: app.wallet.ada.CardanoGatewayWrapper,
        getAllWalletsUseCase: GetAllWalletsUseCase, getAddressesUseCase: app.wallet.balance.GetAddressesUseCase,
        configTrigger: ConfigTrigger, balanceRepository: app.balance.BalanceRepository, baseDao: app.coinrate.BaseDao,
        assetDao: app.coinrate.AssetDao, evmWalletDao: app.transaction3.WalletDao, tronGateway: app.transactions2.TronGateway,
        solanaGateway: app.transaction4.SessionRepository, rippleGateway: ripple.RippleGateway,
        tonGateway: wallet.data2.WalletDataSource, timeProvider: time.TimeProvider, bitcoinGateway: app.bitcoin.BitcoinGateway2,
    ) : this(
        WalletProvider(
            ltcGateway as app.litecoin.data.LtcDataGateway, dogeGateway as doge.gateway.DogeGateway,
            App.appComponent.evmGatewayProvider.get(), bitcoinCashGateway, App.appComponent.cardanoGatewayProvider.get(),
            rippleGateway, tonGateway as app.ton.data.TonDataGateway, solanaGateway as solana.data.SolanaDataGateway,
            xdcGateway, bitcoinGateway, tronGateway,
        )
    )

    /** The sync runner that takes the wallets an add-assets run made (ResultConsumer). */
    val syncManager: SyncManager get() = App.appComponent.dataStoreProvider.get()

    /** The asset list, refreshed after a run with [AssetBatch.hasActiveUsers] (ResultConsumer). */
    val assetsGateway: AssetsDataGateway get() = App.appComponent.assetsGatewayProvider.get()

    /** The configuration's send, after a run with [AssetBatch.stopped] (ResultConsumer). */
    val sendConfigUseCase: ConfigTrigger get() = App.appComponent.configTriggerProvider.get()

    /** Every wallet with its balance (WalletFlowSelector). */
    val getAllWalletsUseCase: GetAllWalletsUseCase get() = App.appComponent.getAllWalletsUseCaseProvider.get()

    /** The Wallet tab's order (ListHandler, WalletLookup). */
    val defaultSortWalletsUseCase: SortWalletsUseCase get() = SortWalletsUseCase
    val updateSortingUseCase: SortWalletsUseCase get() = SortWalletsUseCase

    /** The wallet [walletId] and each later change of it. */
    fun observeWallet(walletId: String): Flowable<Optional<Wallet>> =
        walletProvider.observeWalletById(walletId).map { Optional(it) }.asFlowable()

    /** [observeWallet] under the name the transaction lookup reads it by (app.transaction.preview.TransactionPreviewPm). */
    fun observe(walletId: String): Flowable<Optional<Wallet>> = observeWallet(walletId)

    /** [observeWallet] under the name app.balances.SwitchingHandler kind 5 reads the account's balance by. */
    fun observeBalance(walletId: String): Flowable<Optional<Wallet>> = observeWallet(walletId)

    /** [observeWallet] under the name app.relay.socket.EventRouter kind 10 looks the wallet up by. */
    fun getWallet(walletId: String): Flowable<Optional<Wallet>> = observeWallet(walletId)

    /**
     * An add-wallets request of the chain-enable dialog (app.oblato.OblaToViewModel): [build] makes the wallet of each
     * asset of [wallets] that the user does not hold yet ([AssetBatch]) and, with [isSynced], syncs the new wallets; the
     * other flags are kept as the caller sets them.
     */
    /** The wallet made for [asset] at [index] of the Wallet tab (WalletController; by default the end of the list). */
    fun fetchBalance(asset: Asset, index: Int = 999): Single<Wallet> = App.appComponent.walletController().fetchBalance(asset, index)

    companion object {
        /** [fetchBalance] in the static form LitecoinActionHandler kind 11 calls; bit 2 of [mask] keeps the default index. */
        @JvmStatic
        fun fetchBalance(repository: AssetBalanceRepository, asset: Asset, index: Int, mask: Int): Single<Wallet> =
            if (mask and 2 != 0) repository.fetchBalance(asset) else repository.fetchBalance(asset, index)
    }

    inner class SyncRequestBuilder {
        private val batch = AssetBatch()
        val wallets: MutableList<Asset> get() = batch.assets
        var isEnabled: Boolean = false
        var isVisible: Boolean = false
        var isSynced: Boolean by batch::refreshPending

        fun build(): Disposable = batch.buildBalanceFlow().subscribeOn(Schedulers.io()).subscribe({}, Timber::e)
    }

    /**
     * One add-assets run: the assets to add ([assets], [addAssets]) and the assets added so far (each step appends to
     * [addedAssets]). [buildBalanceFlow] makes the wallet of each asset to add that the user does not hold yet, coins
     * before their tokens, at the end of the Wallet tab's order (WalletController); with [refreshPending] the new wallets
     * are synced once made. The other flags are kept as the callers set them.
     */
    class AssetBatch {
        val addedAssets: MutableList<Asset> = ArrayList()

        /** The assets to add. */
        val assets: MutableList<Asset> = ArrayList()

        var refreshPending: Boolean = false
        var loaded: Boolean = false
        var stopped: Boolean = false
        var hasActiveUsers: Boolean = false

        /** [loaded] and [refreshPending] under the names the asset screen's add steps set them by (app.asset2.AssetListMergeConsumer, AssetSelectionConsumer): the new wallets are synced and placed once made. */
        var isGraphFires: Boolean by this::loaded
        var isRetainExchange: Boolean by this::refreshPending

        /** Adds [more] to the assets to add. */
        fun addAssets(more: List<Asset>) {
            assets.addAll(more)
        }

        /** The wallets made for this batch. */
        fun buildBalanceFlow(): Single<List<Wallet>> {
            val root = App.appComponent
            val repository = root.walletsRepositoryProvider.get()
            val controller = root.walletController()
            val toAdd = assets.distinctBy { it.identifier }.sortedBy { it.category == AssetCategory.TOKEN }
            return repository.observeAllWallets().firstOrError().flatMap { wallets ->
                val held = wallets.map { it.assetId }.toSet()
                Observable.fromIterable(toAdd.filter { it.identifier !in held }.withIndex())
                    .concatMapSingle { (i, asset) -> controller.fetchBalance(asset, wallets.size + i) }
                    .toList()
            }.doOnSuccess { made ->
                addedAssets.addAll(toAdd)
                if (refreshPending && made.isNotEmpty()) repository.syncWallets(made, null)
            }
        }
    }
}

/** The add-assets run under the name its screens' steps construct it by (app.assets.rx.ChangeSetBuilder). */
typealias AssetBatch = AssetBalanceRepository.AssetBatch

/** Wallets in the Wallet tab's order: by each wallet's sort position. */
object SortWalletsUseCase {
    fun sort(wallets: List<Wallet>): List<Wallet> = wallets.sortedBy { it.sorting }
}

/** [wallets] in the order they have in this sorted list; wallets it lacks go last. */
fun List<Wallet>.applyTo(wallets: List<Wallet>): List<Wallet> {
    val positions = map { it.id }
    return wallets.sortedBy { wallet -> positions.indexOf(wallet.id).let { if (it < 0) Int.MAX_VALUE else it } }
}
