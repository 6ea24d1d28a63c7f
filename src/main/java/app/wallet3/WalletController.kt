package app.wallet3

import address.AddressType
import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.bitcoin.BitcoinGateway2
import app.database.dao.EvmERC20TokenDao
import app.domain.ConfigTrigger
import app.bitcoincash.BitcoinCashGateway
import app.cardano.CardanoGateway
import app.evm.data.EvmDataGateway
import app.litecoin.data.LtcDataGateway
import app.ton.data.TonDataGateway
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet10.Wallet
import common.Optional
import doge.gateway.DogeGateway
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import renlelix.domain.RenleLixGateway
import ripple.RippleGateway
import timber.log.Timber
import wallets.WalletsRepository

/**
 * The wallets as the app's deep links see them: a pushed transaction's wallet is looked up by its
 * asset, and once a deep link has opened its screen the wallets are synced, so that the screen
 * shows the balances and transactions the push told of. It also makes the wallet of an asset
 * ([fetchBalance]): each chain's gateway creates it (the Add* steps of this package).
 */
class WalletController(
    private val walletsRepository: WalletsRepository,
    val bitcoinModernGateway: BitcoinGateway2,
    val bitcoinCashGateway: BitcoinCashGateway,
    val ltcGateway: LtcDataGateway,
    val renleLixGateway: RenleLixGateway,
    val evmGateway: EvmDataGateway,
    val tronGateway: TronGateway,
    val rippleGateway: RippleGateway,
    val solanaGateway: SessionRepository,
    val tonGateway: TonDataGateway,
    val dogeGateway: DogeGateway,
    val cardanoGateway: CardanoGateway,
) {
    /** The configuration's send (coins, currency, pushes), run after wallets are added (ConditionalInvokeConsumer). */
    val sendConfigUseCase: ConfigTrigger get() = App.appComponent.configTriggerProvider.get()

    /** The ERC-20 token rows, looked up by a wallet's key (SusRemoveContinuation). */
    val walletDao: EvmERC20TokenDao get() = evmGateway.walletSource

    /** The first wallet of the asset, empty while there is none; emits again when it changes. */
    fun findByAssetId(assetId: String): Flowable<Optional<Wallet>> =
        walletsRepository.observeWalletsForAsset(assetId).map { wallets -> Optional(wallets.firstOrNull()) }

    fun onDeepLinkOpened() {
        walletsRepository.observeAllWallets()
            .firstElement()
            .subscribe({ wallets -> walletsRepository.syncWallets(wallets, null) }, Timber::e)
    }

    /** Makes and stores the wallet of [asset] at sort position [index] through its chain's gateway. */
    fun fetchBalance(asset: Asset, index: Int = 999): Single<Wallet> = rxSingle {
        val token = asset.category == AssetCategory.TOKEN
        val wallet: Any = when (asset.family) {
            CoinType.BTC -> AddP2pkhTransferCoroutine(this@WalletController, asset, index).run()
            CoinType.BTC_SEGWIT -> AddP2wpkhTransferCoroutine(this@WalletController, asset, index).run()
            CoinType.LTC_SEGWIT -> AddP2wpkhCoroutine(this@WalletController, asset, index).run()
            CoinType.BCH -> AddP2pkhCoroutine(this@WalletController, asset, index).run()
            CoinType.XDC -> AddWithKeyStoreCoroutine(this@WalletController, asset, index).run()
            CoinType.RIPPLE -> AddViaQueueCoroutine(this@WalletController, asset, index).run()
            CoinType.TRX -> if (token) tronGateway.createTokens(listOf(asset to index)).first()
                else AddOtherCoroutine(this@WalletController, asset, index).run()
            CoinType.ETH, CoinType.EVM -> if (token) AddWalletStep11(this@WalletController, asset, index)()
                else AddFeeRateCoroutine(this@WalletController, asset, index).run()
            CoinType.SOLANA -> if (token) AddWalletStep12(this@WalletController, asset, index)()
                else AddViaProviderCoroutine(this@WalletController, asset, index).run()
            CoinType.TON -> if (token) AddWalletStep13(this@WalletController, asset, index)()
                else AddWalletStep10(this@WalletController, asset, index)()
            CoinType.DOGE -> dogeGateway.createWallet(asset, index)
            CoinType.CARDANO -> cardanoGateway.createWallet(asset, index)
            else -> throw IllegalArgumentException("no wallet is made for ${asset.family} here")
        }
        wallet as Wallet
    }

    /**
     * Removes a wallet the backend's config no longer lists (the first commit's config sync, app.wallet.sync.UpdateWalletsCoroutine):
     * through its chain's gateway where the gateway deletes wallets (XRP, RippleGateway.deleteWallet); the other chains'
     * stores have no wallet delete, and their wallets stay.
     */
    suspend fun removeWallet(wallet: Wallet) {
        if (wallet is ripple.RippleWallet) rippleGateway.deleteWallet(wallet)
    }
}
