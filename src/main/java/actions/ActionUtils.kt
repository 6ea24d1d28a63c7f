package actions

/** ActionUtils under the name this package's importers use (app.util.ActionUtils). */
typealias ActionUtils = app.util.ActionUtils
