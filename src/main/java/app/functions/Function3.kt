package app.functions

/** Rx's three-argument function under the name this package's users (app.adapters.WalletAdapter) implement it by. */
typealias Function3<T1, T2, T3, R> = io.reactivex.rxjava3.functions.Function3<T1, T2, T3, R>
