package Id

/** LockOption under the name this package's importers use (app.alerts2.LockOption). */
typealias LockOption = app.alerts2.LockOption
