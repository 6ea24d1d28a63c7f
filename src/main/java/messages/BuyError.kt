package messages

import ui.fragment.Message

/** A buy order was made: its payment page (the provider's site) is to be opened. */
class BuyError(val redirectUrl: String) : Message
