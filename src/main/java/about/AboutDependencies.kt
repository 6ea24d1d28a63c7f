package about

import medialinks.MediaLinkModelsProvider
import resources.ResourcesRepository

/**
 * Plain holder passing the resources repository and media link provider together.
 */
class AboutDependencies(
    val resourcesRepository: ResourcesRepository,
    val mediaLinkModelsProvider: MediaLinkModelsProvider
) {
    /** The resources, under the name the about list's rows step reads them by (app.wallet.litecoin.MultiplexHandler). */
    val resourcesProvider: ResourcesRepository get() = resourcesRepository
}
