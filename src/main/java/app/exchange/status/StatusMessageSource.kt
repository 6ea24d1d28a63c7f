/*
 * Carries the ResourcesRepository from which StatusMessageTask reads all its display strings.
 */
package app.exchange.status

import W3.ResourcesRepository

class StatusMessageSource(val resourcesRepository: ResourcesRepository)
