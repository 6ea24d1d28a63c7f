/*
 * Dagger factory that assembles a RepositoryDependencies. Each get() reads the Gson, AssetDao,
 * AppStorage and ResourcesRepository providers once and adds a newly built TxSelector, passing all
 * five by position.
 */
package di3

import app.coin.RepositoryDependencies
import app.coinrate.AssetDao
import app.di2.CryptoUtils as TxSelector
import app.resources.ResourcesRepository
import app.storage.AppStorage
import binaryfield.BinaryFieldOps
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

class AssetsRepositoryProvider(
        module: BinaryFieldOps,
        private val gsonProvider: Provider<Gson>,
        private val assetDaoProvider: Provider<AssetDao>,
        private val braviVikMapperProvider: Provider<AppStorage>,
        private val appResourcesLibProvider: Provider<ResourcesRepository>
) : Factory<RepositoryDependencies> {

    /**
     * Nothing is cached, so every call returns a new instance; the argument order must follow the
     * constructor's parameter order.
     */
    override fun get(): RepositoryDependencies = RepositoryDependencies(
            gsonProvider.get(),
            assetDaoProvider.get(),
            braviVikMapperProvider.get(),
            TxSelector(),
            appResourcesLibProvider.get()
    )

}
