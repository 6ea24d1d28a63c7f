package app.cylevan

import resources.ResourcesRepository

/**
 * Holds a ResourcesRepository so it can be handed along as one object.
 */
class ResourceHolder(
    val resourcesRepository: ResourcesRepository,
)
