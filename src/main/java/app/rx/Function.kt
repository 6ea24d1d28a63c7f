package app.rx

/** Function under the name this package's importers use (io.reactivex.rxjava3.functions.Function). */
typealias Function<T1, T2> = io.reactivex.rxjava3.functions.Function<T1, T2>
