package app.util3

import app.event.UiEvent
import feature.support.SimpleDialogScreenAdditionalInfo

/**
 * Asks the host to open app.actions.SimpleDialogScreen of [category], with the texts' arguments in [additionalInfo]
 * (the transaction details' speed-up warning, app.ui.txdetails.PairResultConsumer).
 */
class SimpleDialogEvent(
    val category: DialogCategory,
    val additionalInfo: SimpleDialogScreenAdditionalInfo? = null,
) : UiEvent()
