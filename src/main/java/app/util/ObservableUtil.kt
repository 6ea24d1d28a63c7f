package app.util

/** ObservableUtil under the name this package's importers use (app.rx.ObservableUtil). */
typealias ObservableUtil = app.rx.ObservableUtil
