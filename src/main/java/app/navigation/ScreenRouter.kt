package app.navigation

import ui.fragment.Message

/**
 * Opens the screens a model asks for (app.swapbase.BaseSwapViewModel): each screen to open goes to
 * [open], which the hosting screen hands up to the navigation.
 */
open class ScreenRouter(private val open: (Message) -> Unit) {
    fun navigate(message: Message) = open(message)
}
