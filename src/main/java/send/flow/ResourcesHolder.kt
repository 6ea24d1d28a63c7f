package send.flow

import resources.ResourcesRepository

/**
 * Wraps ResourcesRepository for injection.
 */
class ResourcesHolder(
    val resourcesRepository: ResourcesRepository,
)
