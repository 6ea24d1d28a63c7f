package wallets

import app.wallet3.walletController
import app.asset4.Asset
import app.transaction3.EvmErc20Token
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The wallets of all chains as one repository (implemented by app.wallet.mapping.WalletsDataRepository): their
 * receive addresses, the combined list, the wallets of one asset, a token's parent wallet, and the sync request.
 */
interface WalletsRepository : tokens.TokenRepository {
    /** The wallet's receive address, from its chain's gateway. */
    fun getAddress(wallet: Wallet): Single<String>

    /** Asks the sync manager to sync [wallets] now, or after [delay] ms. */
    fun syncWallets(wallets: List<Wallet>, delay: Long?)

    /** Syncs now the stored wallets whose keys ([Wallet.publicKey]) are in [keys]; gives the wallets it asked to sync. */
    fun syncWallets(keys: List<String>): Single<List<Wallet>> =
        observeAllWallets().firstOrError().map { all -> all.filter { it.publicKey in keys } }.doOnSuccess { syncWallets(it, null) }

    /** Every wallet and token of every chain, ordered by sorting position; emits again when any list changes. */
    fun observeAllWallets(): Flowable<List<Wallet>>

    /** [observeAllWallets] as they change, under the name the get-side coin selector's content reads it by (app.media.DeferredAnimationBuilder kind 4). */
    fun changes(): Flowable<List<Wallet>> = observeAllWallets()

    /** [observeAllWallets] under the name the send-side coin selector's content reads it by (app.actions.InitSupplier kind 7). */
    fun balanceSource(): Flowable<List<Wallet>> = observeAllWallets()

    /** [observeAllWallets] under the name a selected asset's wallet lookup reads it by (app.analytics.MultiActionHandler kind 1). */
    fun observe(): Flowable<List<Wallet>> = observeAllWallets()

    /** [observeAsset] under the name the send flow reads the picked wallet's asset by (app.wallet.litecoin.LtcSyncFunctions kind 6). */
    fun observe(assetId: String): Flowable<Asset> = observeAsset(assetId)

    fun observeWalletsForAsset(assetId: String): Flowable<List<Wallet>>

    /** The stored balance of the wallet whose id is [walletId] (app.exchange.ui.WalletFlowMapper kind 1); no such wallet fails. */
    fun getBalance(walletId: String): Single<java.math.BigDecimal> =
        observeAllWallets().firstOrError().map { all -> all.first { it.uniqueId() == walletId }.balance() }

    /** The stored wallets of [assetId] once, one by one (app.fee.SwitchFunction1 kind 6 reads them after a balance event). */
    fun getBalances(assetId: String): Observable<Wallet> = observeWalletsForAsset(assetId).first(emptyList()).flattenAsObservable { it }

    /** The stored state of [wallet] (same id), empty once it is gone; emits again when it changes. */
    fun observeWallet(wallet: Wallet): Observable<Optional<Wallet>>

    fun observeAsset(id: String): Flowable<Asset>

    /** The stored wallet keys as (wallet id, asset id) pairs. */
    fun observeWallets(): Flowable<List<Pair<String, String>>>

    /** The coin wallet a token belongs to; any other wallet is its own parent. */
    fun getParentWallet(wallet: Wallet): Single<Wallet>

    // The forms app.wallet.balance.WalletSyncUseCaseImpl and its steps call.

    /** Whether a wallet of the asset [assetId] is stored. */
    fun hasWallet(assetId: String): Single<Boolean> =
        observeWalletsForAsset(assetId).first(emptyList()).map { it.isNotEmpty() }

    fun loadStored(): Flowable<List<Wallet>> = observeAllWallets()

    fun loadForAsset(asset: Asset): Single<List<Wallet>> = observeWalletsForAsset(asset.identifier).firstOrError()

    /** The first stored wallet of [asset]; fails when there is none (app.exchange.details.WalletMatcher maps that to EmptyResult). */
    /**
     * Makes and stores the wallet of [asset] through its chain's gateway (WalletController.fetchBalance) and answers the
     * wallets added (app.wallet.sync.WalletSyncFlow, for an asset the user has no wallet of yet).
     */
    fun findWallet(asset: Asset): Single<List<Wallet>> =
        io.noone.androidwallet.App.appComponent.walletController().fetchBalance(asset).map { listOf(it) }

    fun getWallet(asset: Asset): Single<Wallet> = loadForAsset(asset).map { it.first() }

    /** [loadForAsset] under the name the send screen's step reads it by (app.asset2.TaskDispatcher kind 7). */
    fun load(asset: Asset): Single<List<Wallet>> = loadForAsset(asset)

    /** [wallet] as stored now (app.tasks.BalanceRequestHandler reads its balance); empty when it is gone. */
    fun load(wallet: Wallet): Single<Optional<Wallet>> = observeWallet(wallet).firstOrError()

    /** [load] under the name the amount-send step reads it by (app.wallet.litecoin.LitecoinActionHandler kind 12). */
    fun fetchWallet(wallet: Wallet): Single<Optional<Wallet>> = load(wallet)

    /** [load] under the name the wallet sync's step reads the synced wallet by (app.wallet.balance.AddressHistoryMapper). */
    fun loadForWallet(wallet: Wallet): Single<Optional<Wallet>> = load(wallet)

    /** Asks for [wallet] to be synced now. */
    fun syncWallet(wallet: Wallet) = syncWallets(listOf(wallet), null)

    /** The asset of the stored token wallet whose contract is [contractAddress] (case ignored) (app.wallet.request.CompositeStepHandler mode 0). */
    fun resolveAsset(contractAddress: String): Single<Asset> = observeAllWallets().firstOrError()
        .map { wallets -> wallets.filterIsInstance<EvmErc20Token>().first { it.contractAddress.equals(contractAddress, ignoreCase = true) }.assetId }
        .flatMap { observeAsset(it).firstOrError() }
}
