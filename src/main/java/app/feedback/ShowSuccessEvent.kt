package app.feedback

import ui.fragment.Message

/** Asks the screen to show the success of a step, with its [value] (ui.send.confirm.ValidationResultHandler). */
data class ShowSuccessEvent(val value: Any?) : Message
