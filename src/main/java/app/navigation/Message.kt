package app.navigation

/** A screen's message (a screen to open, a UI event) under the name app.ui.factory.FragmentCallback reads it by. */
typealias Message = ui.fragment.Message
