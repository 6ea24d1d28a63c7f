package app.events

import ui.fragment.Message

/** The short notes a screen shows in a toast (FilterTabsInvoker's other kinds send one). */
object ToastEventsHolder {
    /** A toast with [text]. */
    class ShowToastEvent(val text: String) : Message
}
