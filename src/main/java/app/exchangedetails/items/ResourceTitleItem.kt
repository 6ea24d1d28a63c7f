/*
 * List item that pairs a title string with a resources repository.
 */
package app.exchangedetails.items

import app.listitems.BaseItem
import app.resources.ResourcesRepository

class ResourceTitleItem(
    val resourcesRepository: ResourcesRepository,
    val title: String
) : BaseItem()
