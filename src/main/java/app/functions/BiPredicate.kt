package app.functions

/** BiPredicate under the name this package's importers use (io.reactivex.rxjava3.functions.BiPredicate). */
typealias BiPredicate<T1, T2> = io.reactivex.rxjava3.functions.BiPredicate<T1, T2>
