/*
 * Wraps a ResourcesRepository in a holder that exposes no members.
 */
package app.filters

import resources.ResourcesRepository

class FilterResourcesHolder(
    private val resourcesRepository: ResourcesRepository
)
