/*
 * Dagger factory that produces a new AssetRepository on each get() from the Gson, AssetDao and
 * AppStorage providers.
 */
package di3

import app.coin.AssetRepository
import app.coinrate.AssetDao
import app.storage.AppStorage
import binaryfield.BinaryFieldOps
import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider

class SyncRepositoryProvider(
        private val module: BinaryFieldOps,
        private val gsonProvider: Provider<Gson>,
        private val assetDaoProvider: Provider<AssetDao>,
        private val braviVikMapperProvider: Provider<AppStorage>
) : Factory<AssetRepository> {

    /**
     * Named arguments bind Gson to gson, the AssetDao to service and AppStorage to mapper,
     * whatever their order.
     */
    override fun get(): AssetRepository = AssetRepository(
            gson = gsonProvider.get(),
            service = assetDaoProvider.get(),
            mapper = braviVikMapperProvider.get()
    )
}
