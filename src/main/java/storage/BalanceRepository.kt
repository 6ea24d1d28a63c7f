package storage

/** BalanceRepository under the name this package's importers use (app.balance.BalanceRepository). */
typealias BalanceRepository = app.balance.BalanceRepository
