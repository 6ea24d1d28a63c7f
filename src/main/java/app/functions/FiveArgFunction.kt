package app.functions

/** Rx's five-argument function under the name this package's users (app.gateway.WalletSummaryMapper) implement it by. */
typealias FiveArgFunction<T1, T2, T3, T4, T5, R> = io.reactivex.rxjava3.functions.Function5<T1, T2, T3, T4, T5, R>
