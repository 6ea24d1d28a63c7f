package app.messages

import ui.fragment.Message

/** A text for the screen to show (a toast or snackbar). */
data class TextMessage(val text: String) : Message
