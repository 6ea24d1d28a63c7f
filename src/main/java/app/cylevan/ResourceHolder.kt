/*
 * Holds a ResourcesRepository as a read-only property and has no behavior of its own.
 */
package app.cylevan

import app.resources.ResourcesRepository

class ResourceHolder(
    val resourcesRepository: ResourcesRepository,
)
