package app.messages

/** Message under the name this package's importers use (ui.fragment.Message). */
typealias Message = ui.fragment.Message
