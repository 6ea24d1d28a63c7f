package exchange.preview

import app.adapter.AdapterItem

/**
 * An adapter row with a title and the resources repository.
 */
class TitledResources(
    private val resources: ResourcesRepository,
    val title: String
) : AdapterItem() {
}
