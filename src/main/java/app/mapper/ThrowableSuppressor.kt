package app.mapper

/** ThrowableSuppressor under the name this package's importers use (throwables.ThrowableSuppressor). */
typealias ThrowableSuppressor = throwables.ThrowableSuppressor
