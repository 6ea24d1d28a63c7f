package app.observable

/** ObservableSource under the name this package's importers use (io.reactivex.rxjava3.core.ObservableSource). */
typealias ObservableSource<T> = io.reactivex.rxjava3.core.ObservableSource<T>
