package app.common

/** A load's state under the name this package's files use: the data, the error that stopped it, or still loading (state.ContentResult). */
typealias FeeState<T> = state.ContentResult<T>
