package app.navigation

import app.entry.EntrySource
import ui.fragment.Message

/** Asks the navigation to open the model's screen, saying where it is opened from. */
data class OpenScreenEvent(val source: EntrySource) : Message
