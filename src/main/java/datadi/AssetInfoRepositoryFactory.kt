package datadi

import dagger.internal.Factory
import exchange.AssetInfoRepository
import javax.inject.Provider

/** Dagger's factory of the AssetInfoRepository binding: hands on the instance its module binds. */
class AssetInfoRepositoryFactory(private val provider: Provider<AssetInfoRepository>) : Factory<AssetInfoRepository> {
    override fun get(): AssetInfoRepository = provider.get()
}
