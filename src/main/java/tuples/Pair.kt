package tuples

/** Pair under the name this package's importers use (kotlin.Pair). */
typealias Pair<T1, T2> = kotlin.Pair<T1, T2>
