package reactive

/** ObservableUtil under the name this package's importers use (app.rx.ObservableUtil). */
typealias ReactiveStateUtil = app.rx.ObservableUtil
