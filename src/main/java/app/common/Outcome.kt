package app.common

/** Outcome under the name this package's importers use (app.result.Outcome). */
typealias Outcome<T> = app.result.Outcome<T>
