/*
 * Implements WalletsRepository over one gateway per chain, choosing the gateway by the runtime
 * type of each Wallet. Address and parent lookups dispatch through when-expressions and turn
 * suspending gateway calls into Singles with rxSingle. Wallet and token lists from all chains are
 * merged by combineLatest into one Flowable, which the per-asset and per-wallet streams filter.
 * Sync requests go to the SyncManager, and the stored wallet keys come from the DAO. The Function
 * objects at the end pick one wallet out of a gateway's result for the parent lookup.
 */
package app.wallet.mapping

import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.bundle.subscribeOnIoFlowable
import app.coinrate.BaseDao
import app.gateway.AssetsDataGateway
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.ton.data.TonDataGateway
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet.state.Requests
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import bch.BitcoinCashGateway
import app.cardano.CardanoGateway as ApiClient
import app.evm.data.EvmDataGateway as WalletDao
import app.wallet.balance.balanceStream
import app.wallet.balance.findWallet
import app.wallet.balance.getAddress
import app.wallet.balance.updateStream
import bitcoin.BitcoinGateway2
import app.litecoin.data.LtcDataGateway
import db.AssetWalletKey
import doge.DogeGateway
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import repository.WalletsRepository
import ripple.RippleGateway
import ripple.RippleWallet
import sync.SyncManager
import util.Optional
import wallet.bitcoin2.BtcWallet
import wallet.doge.ChainOptions
import renlelix.RenleLixGateway

/**
 * The wallets of every chain. Creating wallets of an asset (buildAssetFlow) and their info (getWalletInfo) join with the
 * wallet controller (app.wallet3.AssetBalanceRepository).
 */
class WalletsDataRepository(
    private val syncManager: SyncManager,
    private val assetsGateway: AssetsDataGateway,
    private val cardanoGateway: ApiClient,
    private val dogeGateway: DogeGateway,
    private val ltcGateway: LtcDataGateway,
    private val xdcGateway: RenleLixGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val evmGateway: WalletDao,
    private val tronGateway: TronGateway,
    private val solanaGateway: SessionRepository,
    private val walletDao: BaseDao,
    private val rippleGateway: RippleGateway,
    private val tonGateway: TonDataGateway,
    private val bitcoinModernGateway: BitcoinGateway2
) : WalletsRepository {
    
    /**
     * The when checks types top to bottom and the first match wins. Cardano wallets and tokens use
     * the gateway's own Single, while every other branch wraps a suspend call in rxSingle, so that
     * call runs only on subscription. An unmatched type throws IllegalArgumentException at call
     * time instead of returning a failing Single.
     */
    override fun getAddress(wallet: Wallet): Single<String> {
        return when (wallet) {
            is BtcWallet -> rxSingle { 
                // Bitcoin is the only chain here whose receive address depends on both the
                // wallet's addressType and its outIndex.
                bitcoinModernGateway.getReceiveAddress(wallet.addressType, wallet.outIndex) 
            }
            is ChainOptions -> rxSingle { dogeGateway.getReceiveAddress(wallet.outIndex) }
            is BchWallet -> rxSingle { bitcoinCashGateway.getAddress(wallet) }
            is FixedFeeOption -> cardanoGateway.getAddress(wallet)
            is CardanoToken -> cardanoGateway.getAddress(wallet)
            is LtcWallet -> rxSingle { ltcGateway.getReceiveAddress(wallet) }
            is XdcWallet -> rxSingle { xdcGateway.getAddress() }
            is TronWallet -> rxSingle { tronGateway.getAddress() }
            is Trc20Token -> rxSingle { tronGateway.getAddress() }
            is SolanaWallet -> rxSingle { solanaGateway.getAddress() }
            is SolanaToken -> rxSingle { solanaGateway.getAddress() }
            is EvmWallet -> rxSingle { evmGateway.getAddress() }
            is EvmErc20Token -> rxSingle { evmGateway.getAddress() }
            is RippleWallet -> rxSingle { rippleGateway.getAddress() }
            is TonWallet -> rxSingle { tonGateway.getAddress() }
            is TonToken -> rxSingle { tonGateway.getAddress() }
            else -> throw IllegalArgumentException()
        }
    }
    
    /**
     * A non-null delay schedules the request for later, and null requests the sync at once. The
     * same request object is used in both cases.
     */
    override fun syncWallets(wallets: List<Wallet>, delay: Long?) {
        // Both flags are set on every call, so this method gives callers no way to ask for a
        // partial or unforced sync.
        val request = Requests().apply {
            setWallets(wallets)
            forceSync = true
            fullSync = true
        }
        
        val walletRequest = Requests.WalletRequest(request)
        
        if (delay != null) {
            syncManager.scheduleSync(walletRequest, delay)
        } else {
            syncManager.requestSync(walletRequest)
        }
    }
    
    // Emits again whenever the wallet or token list of any chain changes
    override fun observeAllWallets() = Flowable.combineLatest(
        listOf(
            bitcoinModernGateway.observeWallets().asFlowable(),
            evmGateway.observeWallets().asFlowable(),
            evmGateway.observeTokens().asFlowable(),
            cardanoGateway.balanceStream,
            cardanoGateway.updateStream,
            dogeGateway.observeWallets().asFlowable(),
            ltcGateway.observeWallets().asFlowable(),
            xdcGateway.observeWallets().asFlowable(),
            bitcoinCashGateway.observeWallets().asFlowable(),
            tronGateway.observeWallets().asFlowable(),
            tronGateway.observeTokens().asFlowable(),
            solanaGateway.observeWallets().asFlowable(),
            solanaGateway.observeTokens().asFlowable(),
            rippleGateway.observeWallets().asFlowable(),
            tonGateway.observeWallets().asFlowable(),
            tonGateway.observeTokens().asFlowable()
        ),
        WalletListCombiner
    )
    
    /** Every wallet of every chain, under the name the paper wallet confirmation loads them by (app.di2.ReceiverWalletCheck). */
    fun loadWallets() = observeAllWallets()

    /** Makes and stores the wallet of [asset] through its chain's gateway, as WalletController does (app.di2.ReceiverWalletCheck: a receiver wallet that does not exist yet). */
    fun createWallet(asset: app.asset4.Asset): Single<Wallet> = app.wallet3.WalletController(this, bitcoinModernGateway, bitcoinCashGateway,
        ltcGateway, xdcGateway, evmGateway, tronGateway, rippleGateway, solanaGateway, tonGateway, dogeGateway, cardanoGateway).fetchBalance(asset)

    /**
     * observeAllWallets uses combineLatest, so nothing arrives here until every chain's source has
     * emitted once. After that, each upstream emission yields a new filtered list, even when the
     * filtered result is unchanged.
     */
    override fun observeWalletsForAsset(assetId: String) =
        observeAllWallets().map { wallets -> wallets.filter { it.assetId == assetId } }
    
    override fun observeAsset(id: String) = assetsGateway.observeAsset(id)

    /**
     * Matches by id, not by equality, so a wallet whose balance changed is still found. Optional
     * receives the match, or null when no wallet has that id. distinctUntilChanged drops
     * consecutive results that compare equal, and the stream is then turned into an Observable.
     */
    override fun observeWallet(wallet: Wallet): Observable<Optional<Wallet>> =
        observeAllWallets().map { wallets -> Optional(wallets.firstOrNull { it.id == wallet.id }) }.distinctUntilChanged().toObservable()
    
    /**
     * The DAO stream is cast without a check to a list of AssetWalletKey before WalletListMapper
     * converts it. A different element type would fail only when a list is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeWallets() = (walletDao.observeAll() as Flowable<MutableList<AssetWalletKey>>)
        .map(WalletListMapper)
        .subscribeOnIoFlowable()
    
    // Tokens resolve to the wallet of their chain; any other wallet is its own parent
    override fun getParentWallet(wallet: Wallet): Single<Wallet> {
        // Cardano takes the first list emitted by balanceStream and then that list's first wallet.
        // For example, an emission of [w1, w2] resolves to w1. In every token branch, an empty
        // list or an empty Optional fails the returned Single rather than throwing to the caller.
        return when (wallet) {
            is EvmErc20Token -> rxSingle { evmGateway.findWallet(wallet.chainId) }
                .map(FirstWalletOfResultMapper)
            is CardanoToken -> cardanoGateway.balanceStream.firstOrError()
                .map(FirstListWalletMapper)
            is Trc20Token -> rxSingle { tronGateway.getWallets() }
                .map(FirstWalletOfListMapper)
            is SolanaToken -> rxSingle<Wallet> { solanaGateway.getWallets().first() }
            is TonToken -> rxSingle<Wallet> { tonGateway.getWallets().first() }
            else -> Single.just(wallet)
        }
    }
    
    /**
     * Used for the Cardano parent lookup, it returns element 0 of the list. An empty list throws
     * NoSuchElementException, which RxJava's map turns into an error of the Single.
     */
    object FirstListWalletMapper : Function<List<Wallet>, Wallet> {
        override fun apply(t: List<Wallet>): Wallet {
            return t.first()
        }
    }
    
    /**
     * Used for the Tron parent lookup, with the same behaviour as FirstListWalletMapper, including
     * on an empty list.
     */
    object FirstWalletOfListMapper : Function<List<Wallet>, Wallet> {
        override fun apply(t: List<Wallet>): Wallet {
            return t.first()
        }
    }

    /**
     * Unwraps the EVM wallet found for a token's chainId. An Optional with no value makes the !!
     * throw NullPointerException, which fails the Single.
     */
    object FirstWalletOfResultMapper : Function<Optional<Wallet>, Wallet> {
        override fun apply(t: Optional<Wallet>): Wallet {
            return t.value!!
        }
    }
}
