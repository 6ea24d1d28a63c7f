package app.status

/** A load's state under the name this package's files use, of any data: the data, the error that stopped it, or still loading (state.ContentResult). */
typealias FeeState = state.ContentResult<*>
