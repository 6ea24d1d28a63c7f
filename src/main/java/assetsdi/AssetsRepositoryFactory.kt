package assetsdi

import dagger.internal.Factory
import repository.AssetsRepository
import javax.inject.Provider

/** Dagger's factory of the AssetsRepository binding: hands on the instance its module binds. */
class AssetsRepositoryFactory(private val provider: Provider<AssetsRepository>) : Factory<AssetsRepository> {
    override fun get(): AssetsRepository = provider.get()
}
