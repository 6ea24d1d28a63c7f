package mn

/** Consumer under the name this package's importers use (io.reactivex.rxjava3.functions.Consumer). */
typealias e_2<T> = io.reactivex.rxjava3.functions.Consumer<T>
