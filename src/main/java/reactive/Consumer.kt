package reactive

/** Consumer under the name this package's importers use (io.reactivex.rxjava3.functions.Consumer). */
typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
