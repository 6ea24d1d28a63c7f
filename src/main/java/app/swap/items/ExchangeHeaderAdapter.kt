/*
 * Header adapter whose resources repository SwapListSupplier reads strings through.
 */
package app.swap.items

import resources.ResourcesRepository
import selector.BaseHeaderAdapter

class ExchangeHeaderAdapter(
    val resourcesRepository: ResourcesRepository
) : BaseHeaderAdapter()
