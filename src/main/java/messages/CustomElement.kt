package messages

import ui.fragment.Message

/** A text the screen shows its user as a short message (JalvenoTxDetailsPm's generic error). */
class CustomElement(val text: String) : Message
