package app.ui.send

import app.swap.items.ListAdapter
import app.swap.items.SwapHeaderMapper
import resources.ResourcesRepository

/**
 * The send dialog's data source, as app.model5.DefaultModelInstaller builds it: the DEX exchange's rows mapper
 * (app.swap.items.ListAdapter) over the screen's texts and the swap header mapper.
 */
class SendDataSource(resourcesRepository: ResourcesRepository, headerMapper: SwapHeaderMapper) :
    ListAdapter(resourcesRepository, headerMapper)
