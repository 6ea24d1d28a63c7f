package app.rx.lifecycle

/** ObservableAction under the name this package's importers use (app.rx.ObservableAction). */
typealias ObservableAction = app.rx.ObservableAction
