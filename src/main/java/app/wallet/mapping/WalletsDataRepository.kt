package app.wallet.mapping

import app.model.ton.FeeResult
import app.api2.ApiClient
import app.ada.CardanoToken
import app.ada.FixedFeeOption
import app.asset4.Asset
import app.bch.BchWallet
import app.bitcoin.LtcWallet
import app.bundle.subscribeOnIoFlowable
import app.coinrate.BaseDao
import app.gateway.AssetsDataGateway
import app.shimmer.CollectionUtils
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import app.transaction3.WalletDao
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.transactions2.Trc20Token
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.ton2.TonToken
import app.ton2.TonWallet
import app.wallet.state.Requests
import app.wallet10.Wallet
import app.wallet11.XdcWallet
import app.wallet3.AssetBalanceRepository
import bch.BitcoinCashGateway
import bitcoin.BitcoinGateway
import app.bitcoin.BitcoinGateway2
import doge.DogeGateway
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import app.wallet2.WalletRepository
import repository.WalletsRepository
import ripple.RippleGateway
import ripple.RippleWallet
import app.wallet.sync.SyncManager
import common.Optional
import wallet.bitcoin2.BtcWallet
import wallet.data2.WalletDataSource
import wallet.doge.ChainOptions
import renlelix.RenleLixGateway

class WalletsDataRepository(
    private val syncManager: SyncManager,
    private val assetsGateway: AssetsDataGateway,
    private val bitcoinGateway: BitcoinGateway,
    private val cardanoGateway: ApiClient,
    private val dogeGateway: DogeGateway,
    private val ltcGateway: WalletRepository,
    private val xdcGateway: RenleLixGateway,
    private val bitcoinCashGateway: BitcoinCashGateway,
    private val walletController: AssetBalanceRepository,
    private val evmGateway: WalletDao,
    private val tronGateway: TronGateway,
    private val solanaGateway: SessionRepository,
    private val walletDao: BaseDao,
    private val rippleGateway: RippleGateway,
    private val tonGateway: WalletDataSource,
    private val bitcoinModernGateway: BitcoinGateway2
) : WalletsRepository {
    
    /**
     * Each supported wallet or token type is routed to the gateway of its chain, and any other
     * type fails at call time with IllegalArgumentException rather than inside the returned
     * Single.
     */
    override fun getAddress(wallet: Wallet): Single<String> {
        return when (wallet) {
            is BtcWallet -> rxSingle { 
                bitcoinModernGateway.getReceiveAddress(wallet.addressType, wallet.outIndex) 
            }
            is ChainOptions -> dogeGateway.getAddress(wallet)
            is BchWallet -> rxSingle { bitcoinCashGateway.getAddress(wallet) }
            is FixedFeeOption -> cardanoGateway.getAddress(wallet)
            is CardanoToken -> cardanoGateway.getAddress(wallet)
            is LtcWallet -> rxSingle { ltcGateway.getAddress(wallet) }
            is XdcWallet -> rxSingle { xdcGateway.getAddress() }
            is TronWallet -> rxSingle { tronGateway.getAddress() }
            is Trc20Token -> rxSingle { tronGateway.getAddress() }
            is SolanaWallet -> solanaGateway.signStore
            is SolanaToken -> solanaGateway.signStore
            is EvmWallet -> rxSingle { evmGateway.getAddress() }
            is EvmErc20Token -> rxSingle { evmGateway.getAddress() }
            is RippleWallet -> rxSingle { rippleGateway.getAddress() }
            is TonWallet -> rxSingle { tonGateway.getAddress() }
            is TonToken -> rxSingle { tonGateway.getAddress() }
            else -> throw IllegalArgumentException()
        }
    }
    
    /**
     * Every call both forces the sync and asks for a full one; a non-null delay (not checked for
     * sign here) defers it through the sync manager, while null requests it at once.
     */
    override fun syncWallets(wallets: List<Wallet>, delay: Long?) {
        val request = Requests().apply {
            setWallets(wallets)
            forceSync = true
            fullSync = true
        }
        
        val walletRequest = Requests.WalletRequest(request)
        
        // Only a null delay means now; a delay of 0 still goes through scheduleSync rather than
        // requestSync.
        if (delay != null) {
            syncManager.scheduleSync(walletRequest, delay)
        } else {
            syncManager.requestSync(walletRequest)
        }
    }
    
    /**
     * The batch holds just this one asset, with all three flags set before the balance flow is
     * built from it.
     */
    override fun buildAssetFlow(asset: Asset) = app.wallet3.AssetBatch().apply {
        assets.addAll(CollectionUtils.wrapSingleton(asset))
        refreshPending = true
        loaded = true
        stopped = true
    }.buildBalanceFlow()
    
    // Emits again whenever the wallet or token list of any chain changes
    override fun observeAllWallets() = Flowable.combineLatest(
        listOf(
            bitcoinModernGateway.observeWallets().asFlowable(),
            evmGateway.observeWallets().asFlowable(),
            evmGateway.observeTokens().asFlowable(),
            cardanoGateway.getSettingsB(),
            cardanoGateway.getStreamU(),
            dogeGateway.observeWallets(),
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
        WalletListCombiner.instance
    )
    
    /**
     * combineLatest emits nothing until every source list has emitted once, so one chain that
     * never emits holds back the wallets of every asset.
     */
    override fun observeWalletsForAsset(assetId: String) =
        sn.l_2(observeAllWallets().map(FeeResult(0, this, assetId)))
    
    override fun observeAsset(id: String) = sn.l_2(assetsGateway.observeAsset(id))
    
    /**
     * The mapped stream is subscribed on the IO scheduler, so the DAO read never runs on the
     * subscribing thread.
     */
    override fun observeWallets() = walletDao.observeAll()
        .map(WalletListMapper.instance)
        .subscribeOnIoFlowable()
    
    // Tokens resolve to the wallet of their chain; any other wallet is its own parent
    override fun getParentWallet(wallet: Wallet): Single<Wallet> {
        // The lookup runs only when the Single is subscribed; an empty wallet list or an empty
        // result fails that Single instead of throwing here.
        return when (wallet) {
            is EvmErc20Token -> rxSingle { evmGateway.findWallet(wallet.chainId) }
                .map(FirstWalletOfResultMapper)
            is CardanoToken -> sn.l_2(cardanoGateway.getSettingsB())
                .map(FirstListWalletMapper)
            is Trc20Token -> rxSingle { tronGateway.getWallets() }
                .map(FirstWalletOfListMapper)
            is SolanaToken -> rxSingle { solanaGateway.findWallet(null).value!! }
            is TonToken -> rxSingle { tonGateway.findWallet(null).value!! }
            else -> Single.just(wallet)
        }
    }
    
    override fun getWalletInfo(wallet: Wallet) = walletController.getWalletInfo(wallet)
    
    /**
     * Throws NoSuchElementException on an empty list, so the Single errors when the chain has no
     * wallet yet.
     */
    object FirstListWalletMapper : Function<List<Wallet>, Wallet> {
        override fun apply(t: List<Wallet>): Wallet {
            return t.first()
        }
    }
    
    object FirstWalletOfListMapper : Function<List<Wallet>, Wallet> {
        override fun apply(t: List<Wallet>): Wallet {
            return t.first()
        }
    }

    /**
     * An empty Optional raises NullPointerException, which fails the Single that uses this mapper.
     */
    object FirstWalletOfResultMapper : Function<Optional<Wallet>, Wallet> {
        override fun apply(t: Optional<Wallet>): Wallet {
            return t.value!!
        }
    }
}
