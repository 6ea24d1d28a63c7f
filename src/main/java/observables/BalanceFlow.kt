package observables

/** The first value of a stream as a Single (app.balance.source.BalanceFlow), under the package send.flow.SendFeeMapper imports it from. */
typealias BalanceFlow<T> = app.balance.source.BalanceFlow<T>
