package app.rx.operators

/** The first value a source emits, as a Single (rxobservable.ObservableToSingle), under the name app.eltetro.WalletResultMapper imports. */
typealias ObservableToSingle<T> = rxobservable.ObservableToSingle<T>
