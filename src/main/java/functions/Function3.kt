package functions

/** Function3 under the name this package's importers use (io.reactivex.rxjava3.functions.Function3). */
typealias Function3<T1, T2, T3, T4> = io.reactivex.rxjava3.functions.Function3<T1, T2, T3, T4>
