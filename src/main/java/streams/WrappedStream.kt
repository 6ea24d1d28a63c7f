package streams

/** A source seen as an Observable (app.rx.ObservableWrapper), under the name app.wallet5.WalletHelper kind 3 wraps a load by. */
typealias WrappedStream<T> = app.rx.ObservableWrapper<T>
