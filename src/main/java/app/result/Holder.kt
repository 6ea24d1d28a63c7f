package app.result

/** Holder under the name this package's importers use (app.buy.Holder). */
typealias Holder = app.buy.Holder
