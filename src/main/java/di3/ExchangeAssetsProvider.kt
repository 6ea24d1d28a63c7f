/*
 * Dagger factory for ServiceDependencies that takes the same Gson, AssetDao, AppStorage and
 * TxSelector inputs as the repository factory, without the ResourcesRepository.
 */
package di3

import app.coin.ServiceDependencies
import app.coinrate.AssetDao
import app.di2.CryptoUtils as TxSelector
import app.storage.AppStorage
import binaryfield.BinaryFieldOps
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

class ExchangeAssetsProvider(
        module: BinaryFieldOps,
        private val gsonProvider: Provider<Gson>,
        private val assetDaoProvider: Provider<AssetDao>,
        private val braviVikMapperProvider: Provider<AppStorage>
) : Factory<ServiceDependencies> {

    /**
     * Each call reads the providers again and returns a new instance, with arguments bound by
     * position.
     */
    override fun get(): ServiceDependencies = ServiceDependencies(
            gsonProvider.get(),
            assetDaoProvider.get(),
            braviVikMapperProvider.get(),
            TxSelector()
    )

}
