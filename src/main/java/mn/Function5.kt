package mn

/** Function5 under the name this package's importers use (io.reactivex.rxjava3.functions.Function5). */
typealias Function5<T1, T2, T3, T4, T5, T6> = io.reactivex.rxjava3.functions.Function5<T1, T2, T3, T4, T5, T6>
