package app.actions

/** MultiActionHandler under the name this package's importers use (app.fee.MultiActionHandler). */
typealias MultiActionHandler = app.fee.MultiActionHandler
