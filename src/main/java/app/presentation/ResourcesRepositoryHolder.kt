package app.presentation

import resources.ResourcesRepository

/** The app's texts, as the balance alert edit is handed them (app.erc20.send.ServiceProviderFactory provides it). */
class ResourcesRepositoryHolder(val resourcesRepository: ResourcesRepository)
