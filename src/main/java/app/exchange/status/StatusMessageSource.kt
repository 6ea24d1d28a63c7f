package app.exchange.status

import resources.ResourcesRepository

/**
 * Holds the resources repository that StatusMessageTask reads its strings from.
 */
class StatusMessageSource(val resourcesRepository: ResourcesRepository)
