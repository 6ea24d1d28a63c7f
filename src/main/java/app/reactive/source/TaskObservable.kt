package app.reactive.source

/** A stream of the one value a task's call gives (RxJava's ObservableFromCallable), under the name app.flow3.ValueDispatcher kind 8 builds it by. */
typealias TaskObservable<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable<T>
