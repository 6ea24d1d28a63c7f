package assetbindings

import assets.AssetsRepository
import javax.inject.Provider

/**
 * The assets graph's provider of the assets' price repository (app.erc20.send.DependencyProvider builds the
 * EVM swap quote provider from it): it hands out what its source gives, asked anew on every get.
 */
class AssetsBindings {

    class AssetsRepositoryProvider(private val source: Provider<out AssetsRepository>) : Provider<AssetsRepository> {
        override fun get(): AssetsRepository = source.get()
    }
}
