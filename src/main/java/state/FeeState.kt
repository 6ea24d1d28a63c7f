package state

/** FeeState under the name this package's importers use (app.common.FeeState). */
typealias FeeState<T> = app.common.FeeState<T>
