package app.message

import app.event.UiEvent
import app.source.MessageSource

/** Opens the exchange screen; the asset and the amount it starts with are in the selected-wallet repository. */
class Message(val source: MessageSource) : UiEvent()
