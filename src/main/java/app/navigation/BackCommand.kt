package app.navigation

import ui.fragment.Message

/** Asks to leave the screen (the buy form, app.buy.providers.OrderFormViewModel, when it is reset). */
class BackCommand : Message
