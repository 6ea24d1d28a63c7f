package screens

import ui.fragment.Message

/** Options of a screen a presenter asks the router for; [Screen] is the request. */
class ScreenOptions {
    var enabled: Boolean = false

    class Screen(val options: ScreenOptions) : Message
}
