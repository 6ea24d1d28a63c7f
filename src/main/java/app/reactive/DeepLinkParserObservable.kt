package app.reactive

/**
 * The value of a Callable as a one-item stream (RxJava's fromCallable), under the name app.balances.SwitchingHandler
 * kind 2 reads the parsed deep link of an intent by.
 */
typealias DeepLinkParserObservable<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable<T>
