/*
 * Wraps a ResourcesRepository so it can travel as one dependency.
 */
package send.flow

import appresources.ResourcesRepository

class ResourcesHolder(
    val resourcesRepository: ResourcesRepository,
)
