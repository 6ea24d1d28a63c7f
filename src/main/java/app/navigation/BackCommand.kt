package app.navigation

import ui.fragment.Message

/** Asks to leave the screen (the buy form, app.buy.providers.OrderFormViewModel, when it is reset). */
class BackCommand : Message {
    companion object {
        /** One command for all senders (app.qualatia.ActionClickListener kind 0 sends it). */
        @JvmField val INSTANCE = BackCommand()
    }
}
