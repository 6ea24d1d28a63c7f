/*
 * Builds a WalletRepository by pulling the API, the asset DAO, the detected-asset DAO, the storage
 * mapper and the rate DAO from their providers and passing them to the constructor by name. Each
 * get call constructs a new repository; whether the dependencies themselves are shared depends on
 * their providers.
 */
package app.provider3

import storage.AppStorage as BraviVikMapper
import app.asset3.DetectedAssetDao
import wallet.api.WalletApi
import app.wallet.WalletModule
import app.wallet.credentials.WalletRepository
import dagger.internal.Factory
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDaoContract as CredentialDao
import javax.inject.Provider

class AssetRepositoryProvider(
    module: WalletModule,
    val apiProvider: Provider<WalletApi>,
    val assetDaoProvider: Provider<AssetDao>,
    val balanceDaoProvider: Factory<DetectedAssetDao>,
    val mapperProvider: Provider<BraviVikMapper>,
    val credentialDaoProvider: Provider<CredentialDao>
) : Factory<WalletRepository> {
    /**
     * The detected-asset DAO comes from a Factory rather than a Provider and is passed in as
     * balanceDao.
     */
    override fun get(): WalletRepository {
        val api = apiProvider.get()
        val coinDao = assetDaoProvider.get()
        val balanceDao = balanceDaoProvider.get()
        val mapper = mapperProvider.get()
        val credentialDao = credentialDaoProvider.get()
        return WalletRepository(
            api = api,
            coinDao = coinDao,
            credentialDao = credentialDao,
            mapper = mapper,
            balanceDao = balanceDao
        )
    }
}
