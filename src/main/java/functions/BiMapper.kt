package functions

/** BiFunction under the name this package's importers use (io.reactivex.rxjava3.functions.BiFunction). */
typealias BiMapper<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
