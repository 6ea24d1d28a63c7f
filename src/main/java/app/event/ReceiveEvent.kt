package app.event

import ui.fragment.Message

/** The receive screen's own events: an address to copy (app.home.ActionClickListener's copy action; the screen copies it). */
sealed class ReceiveEvent : Message {
    class Copy(val address: String) : ReceiveEvent()
}
