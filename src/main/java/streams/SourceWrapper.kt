package streams

/** A source seen as an Observable (app.rx.ObservableWrapper), under the name tx.WalletTransactionHelper kind 11 makes it by. */
typealias SourceWrapper<T> = app.rx.ObservableWrapper<T>
