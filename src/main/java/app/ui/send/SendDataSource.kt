package app.ui.send

import app.swap.items.SwapHeaderMapper
import resources.ResourcesRepository

/**
 * The send dialog's data source, as app.model5.DefaultModelInstaller builds it: the screen's texts and the swap header
 * mapper over them (the same pair the exchange graph builds its processing rows from).
 */
class SendDataSource(
    val resourcesRepository: ResourcesRepository,
    val headerMapper: SwapHeaderMapper,
)
