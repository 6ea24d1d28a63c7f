package mapping

/** MappedObservable under the name this package's importers use (app.rx.operators.MappedObservable). */
typealias MappedObservable<T> = app.rx.operators.MappedObservable<T>
