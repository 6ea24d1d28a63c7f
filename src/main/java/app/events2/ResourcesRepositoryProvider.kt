/*
 * Each get call asks repositoryProvider for a ResourcesRepository and wraps it in a new
 * ResourcesRepositoryImpl.
 */
package app.events2

import inject.Factory
import providers.Provider
import repositories.ResourcesRepositoryImpl
import resources.ResourcesRepository
import tx.TxModule

class ResourcesRepositoryProvider(
    private val module: TxModule, private val repositoryProvider: Provider<ResourcesRepository>)
    : Factory<ResourcesRepositoryImpl> {

    /**
     * Nothing is cached, so two get calls yield two distinct wrappers.
     */
    override fun get(): ResourcesRepositoryImpl = ResourcesRepositoryImpl(repositoryProvider.get())

}
