package app.walletconnect.events

import ui.fragment.Message

/** Sets the request dialog's asset from [value] (app.ui.walletconnect.ResultConsumer sends it for a failed step). */
data class SetAssetEvent(val value: Any?) : Message
