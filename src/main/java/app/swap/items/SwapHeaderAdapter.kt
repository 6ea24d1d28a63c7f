/*
 * Header adapter whose resources repository TransactionItemsSupplier reads strings through.
 */
package app.swap.items

import resources.ResourcesRepository
import selector.BaseHeaderAdapter

class SwapHeaderAdapter(
    val resourcesRepository: ResourcesRepository
) : BaseHeaderAdapter()
