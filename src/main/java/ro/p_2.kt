package ro

/** Function2 under the name this package's importers use (kotlin.jvm.functions.Function2). */
typealias p_2<T1, T2, T3> = kotlin.jvm.functions.Function2<T1, T2, T3>
