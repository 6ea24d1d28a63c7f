package about

import medialinks.MediaLinkModelsProvider
import resources.ResourcesRepository

/**
 * Plain holder passing the resources repository and media link provider together.
 */
class AboutDependencies(
    val resourcesRepository: ResourcesRepository,
    val mediaLinkModelsProvider: MediaLinkModelsProvider
)
