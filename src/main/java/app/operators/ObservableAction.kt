package app.operators

/** ObservableAction under the name this package's importers use (app.rx.ObservableAction). */
typealias ObservableAction = app.rx.ObservableAction
