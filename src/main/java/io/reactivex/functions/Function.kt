package io.reactivex.functions

/** Function under the name this package's importers use (io.reactivex.rxjava3.functions.Function), as Consumer beside it. */
typealias Function<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
