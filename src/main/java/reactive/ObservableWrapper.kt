package reactive

/** ObservableWrapper under the name this package's importers use (app.rx.ObservableWrapper). */
typealias ObservableWrapper<T> = app.rx.ObservableWrapper<T>
