package state

/** Loadable under the name this package's importers use (app.common.Loadable). */
typealias Loadable<T> = app.common.Loadable<T>
