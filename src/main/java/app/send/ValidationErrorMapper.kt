package app.send

/** ValidationErrorMapper under the name this package's importers use (app.ui.send2.ValidationErrorMapper). */
typealias ValidationErrorMapper = app.ui.send2.ValidationErrorMapper
