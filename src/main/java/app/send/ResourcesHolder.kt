/*
 * Holds a ResourcesRepository so it can be passed around as one value.
 */
package app.send

import resources.ResourcesRepository

class ResourcesHolder(val resourcesRepository: ResourcesRepository)
