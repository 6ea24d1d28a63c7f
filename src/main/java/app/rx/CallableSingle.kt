package app.rx

/** A Single of a Callable's result, under the name this package's importers use (RxJava's SingleFromCallable). */
typealias CallableSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<T>
