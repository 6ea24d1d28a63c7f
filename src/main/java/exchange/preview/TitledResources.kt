/*
 * A TITLE list item carrying a title and a resources repository; content sameness compares the
 * title only, so items with different repositories count as equal.
 */
package exchange.preview

import app.adapter.AdapterItem
import app.adapter.AdapterItemType
import resources.ResourcesRepository

class TitledResources(
    private val resources: ResourcesRepository,
    val title: String
) : AdapterItem() {
    override fun isContentSame(other: AdapterItem): Boolean = other is TitledResources && other.title == title

    override fun getAction(): AdapterItemType = AdapterItemType.TITLE
}
