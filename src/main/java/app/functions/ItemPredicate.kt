package app.functions

/** Predicate under the name this package's importers use (io.reactivex.rxjava3.functions.Predicate). */
typealias ItemPredicate<T> = io.reactivex.rxjava3.functions.Predicate<T>
