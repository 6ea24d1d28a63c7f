package app.flow

/** BalanceFlow under the name this package's importers use (app.balance.source.BalanceFlow). */
typealias BalanceFlow<T> = app.balance.source.BalanceFlow<T>
