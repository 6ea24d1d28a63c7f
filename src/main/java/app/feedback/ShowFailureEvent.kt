package app.feedback

import ui.fragment.Message

/** Asks the screen to show why a step failed, with its [value] (ui.send.confirm.ValidationResultHandler). */
data class ShowFailureEvent(val value: Any?) : Message
