package app.dialog

/** ImagePickerDialog under the name this package's importers use (dialogs.ImagePickerDialog). */
typealias ImagePickerDialog = dialogs.ImagePickerDialog
