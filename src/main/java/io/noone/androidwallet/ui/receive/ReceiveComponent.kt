package io.noone.androidwallet.ui.receive

import io.noone.androidwallet.ui.wallet_details.wallet.getMarketDao
import app.analytics.ReceiveAnalytics
import app.di2.AppComponent
import app.media.ImageUrls
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import app.wallet3.WalletController
import io.reactivex.rxjava3.core.Single
import legacy.OldReceiveViewRepo
import ripple.RippleWallet
import app.wallet.balance.ReceiveAddressUseCase
import app.wallet.balance.WalletFactory
import javax.inject.Provider
import wallets.WalletsRepository
import java.math.BigDecimal
import kotlinx.coroutines.rx3.await

/**
 * Gives the receive screen's model what it uses from the root (the root's `inject(ReceiveViewModel)`):
 * the wallet to show, its address, its parent wallet, the strings, the wallet creation and sync
 * of a wallet picked from an asset, and the screen's analytics. A Kotlin extension, so the root
 * class does not depend on the screen.
 */
fun AppComponent.inject(model: ReceiveViewModel) {
    val wallets = walletsRepositoryProvider.get()
    model.walletRepository = OldReceiveViewRepo(wallets)
    model.getReceiveAddressUseCase = receiveAddressUseCase()
    model.getParentWallet = wallets
    model.resourcesRepository = resourcesRepository
    model.walletController = WalletController(wallets, bitcoinGatewayProvider.get(), bitcoinCashGatewayProvider.get(),
        litecoinGatewayProvider.get(), renleLixGatewayProvider.get(), evmGatewayProvider.get(), tronGatewayProvider.get(),
        rippleGatewayProvider.get(), solanaGatewayProvider.get(), tonGatewayProvider.get(), dogeGatewayProvider.get(),
        cardanoGatewayProvider.get())
    model.syncManager = dataStoreProvider.get()
    model.receiveAnalytics = ReceiveAnalytics(analyticsTracker)
    model.walletProvider = getMarketDao()
    model.analyticsParamProvider = app.analytics3.AssetParamsRepositoryImpl(assetsGatewayProvider.get())
}

/**
 * The first commit's receive-address use case over the root's chain gateways (the receive screen, the explorer link), built by
 * its factory (app.wallet.balance.WalletFactory).
 */
fun AppComponent.receiveAddressUseCase(): ReceiveAddressUseCase = WalletFactory(Provider { bitcoinGatewayProvider.get() },
    dogeGatewayProvider, Provider { cardanoGatewayProvider.get().client }, Provider { litecoinGatewayProvider.get() },
    renleLixGatewayProvider, bitcoinCashGatewayProvider, evmGatewayProvider, Provider { tronGatewayProvider.get() },
    solanaGatewayProvider, rippleGatewayProvider, Provider { tonGatewayProvider.get() }).get() as ReceiveAddressUseCase

/** The coin wallet a token belongs to (any other wallet is its own parent). */
operator fun WalletsRepository.invoke(wallet: Wallet): Single<Wallet> = getParentWallet(wallet)

/** The wallet's own icons (light and dark). */
val Wallet.imageUrls: ImageUrls get() = getIconPair()

/** The network whose coin pays the wallet's fees (a token's chain; none for a coin). */
val Wallet.feeAssetInfo: FeeAssetInfo get() = networkInfo

/** The XRP an account must keep (the network's base reserve, 10 XRP): below it the account cannot send. */
val RippleWallet.Companion.MIN_BALANCE: BigDecimal get() = BigDecimal.TEN

/** The analytics parameters (asset, chain) of the asset [assetId]. */
suspend fun analytics.AnalyticsParamProvider.getAssetParams(assetId: String): app.analytics.AnalyticsParams =
    getAssetParamsById(assetId).await()
