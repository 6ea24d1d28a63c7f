package mn

/** Function4 under the name this package's importers use (io.reactivex.rxjava3.functions.Function4). */
typealias g_2<T1, T2, T3, T4, T5> = io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, T5>
