package app.di4

import app.api2.ApiClient
import app.api3.NotificationRepository
import app.api3.RequestFactory
import app.coinrate.CoinUsdRateDaoContract
import app.wallet.ada.AdaWalletSync
import app.wallet.balance.WalletDataSource
import app.wallet.balance.WalletSyncUseCaseImplFactory
import app.wallet.sync.AssetSyncer
import app.wallet.sync.WalletDaoUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The Dagger factory of the Cardano wallet sync, [AdaWalletSync]: the Cardano client, the price gateway, the token syncer,
 * the address gateway, the wallets' addresses and the credentials DAO, each asked again on every get.
 */
class AdaWalletSyncFactory(
    private val cardanoGatewayProvider: Provider<ApiClient>,
    private val priceGatewayProvider: Provider<NotificationRepository>,
    private val assetSyncerProvider: Provider<AssetSyncer>,
    private val addressGatewayProvider: Provider<RequestFactory>,
    private val walletAddressesProvider: Provider<WalletDataSource>,
    private val credentialDaoProvider: Provider<CoinUsdRateDaoContract>,
) : Factory<AdaWalletSync> {
    override fun get(): AdaWalletSync = AdaWalletSync(cardanoGatewayProvider.get(), priceGatewayProvider.get(),
        assetSyncerProvider.get(), addressGatewayProvider.get(), walletAddressesProvider.get(), credentialDaoProvider.get())
}

/** The Dagger factory of app.sync.WalletSyncUseCase: its implementation's factory, [WalletSyncUseCaseImplFactory]. */
class WalletSyncUseCaseFactory(private val factory: WalletSyncUseCaseImplFactory) : Factory<Any> {
    override fun get(): Any = factory.get()
}

/** The Dagger factory of [WalletDaoUseCase]: it takes no input, and each get builds a new one. */
class WalletDaoUseCaseFactory : Factory<WalletDaoUseCase> {
    override fun get(): WalletDaoUseCase = WalletDaoUseCase()
}
