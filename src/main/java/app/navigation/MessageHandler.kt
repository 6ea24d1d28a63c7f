package app.navigation

import ui.fragment.Message

/**
 * Takes a message a screen could not handle itself (a screen to open, a UI event): returns true
 * once handled. Screens pass unhandled messages up to their activity.
 */
interface MessageHandler {
    fun handleMessage(message: Message): Boolean
}
