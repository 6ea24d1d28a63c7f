package app.event

/** TextInput under the name this package's importers use (app.event.UiEvent.TextInput). */
typealias TextInput = app.event.UiEvent.TextInput
