package holders

/** StateHolder under the name this package's importers use (app.state.StateHolder). */
typealias StateHolder<T> = app.state.StateHolder<T>
