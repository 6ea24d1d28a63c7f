package app.popup

/** ActionPreset under the name this package's importers use (app.popup.AlertMessage.ActionPreset). */
typealias ActionPreset = app.popup.AlertMessage.ActionPreset
