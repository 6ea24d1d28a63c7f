package app.elneren.confirm

import resources.ResourcesRepository

/**
 * The confirm step's repository, built by LitecoinDependencyProvider from the resources repository.
 */
class ConfirmRepository(val resourcesRepository: ResourcesRepository)
