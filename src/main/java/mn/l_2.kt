package mn

/** Function under the name this package's importers use (io.reactivex.rxjava3.functions.Function). */
typealias l_2<T1, T2> = io.reactivex.rxjava3.functions.Function<T1, T2>
