package maybeops

/** The first item of a source as a Single (rxobservable.ObservableToSingle), under the name app.gateway.PairTransformer kind 1 reads the swap's picks by. */
typealias WrappedSingle<T> = rxobservable.ObservableToSingle<T>
