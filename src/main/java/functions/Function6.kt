package functions

/** Function6 under the name this package's importers use (io.reactivex.rxjava3.functions.Function6). */
typealias Function6<T1, T2, T3, T4, T5, T6, T7> = io.reactivex.rxjava3.functions.Function6<T1, T2, T3, T4, T5, T6, T7>
