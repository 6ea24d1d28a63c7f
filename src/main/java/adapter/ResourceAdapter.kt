package adapter

import resources.ResourcesRepository

/** Base of the swap status texts' builders (app.swap.items): each looks its strings up in [resources]. */
open class ResourceAdapter(val resources: ResourcesRepository)
