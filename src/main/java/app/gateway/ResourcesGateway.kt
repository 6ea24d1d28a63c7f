package app.gateway

import resources.ResourcesRepository

/** The app's resources behind a gateway (DaoMFactory kind 1 builds it). */
class ResourcesGateway(val resourcesRepository: ResourcesRepository)
