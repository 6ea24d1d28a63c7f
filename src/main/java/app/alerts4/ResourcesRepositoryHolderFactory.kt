package app.alerts4

import app.presentation.ResourcesRepositoryHolder
import dagger.internal.Factory
import javax.inject.Provider
import resources.ResourcesRepository

/**
 * Provides the balance alert editor's texts (EditBalanceAlertProvider's notifications): the binding
 * app.erc20.send.ServiceProviderFactory.provideResourcesRepositoryHolder declares, a new holder per call.
 */
class ResourcesRepositoryHolderFactory(
    private val resourcesRepositoryProvider: Provider<ResourcesRepository>,
) : Factory<ResourcesRepositoryHolder> {
    override fun get(): ResourcesRepositoryHolder = ResourcesRepositoryHolder(resourcesRepositoryProvider.get())
}
