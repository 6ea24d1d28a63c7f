package app.reactive

/** The flatMap of a stream ([MappedObservable]) under the name app.balances.SwitchingHandler kind 2 ends its chain with. */
typealias FlatMappedObservable<T> = app.rx.operators.MappedObservable<T>
