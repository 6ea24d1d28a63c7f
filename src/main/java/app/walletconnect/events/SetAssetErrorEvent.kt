package app.walletconnect.events

import ui.fragment.Message

/** Tells the request dialog its asset could not be set, with [value] (app.ui.walletconnect.ResultConsumer sends it for a finished step). */
data class SetAssetErrorEvent(val value: Any?) : Message
