package Y2

/** BalanceRepository under the name this package's importers use (app.storage.BalanceRepository). */
typealias BalanceRepository = app.storage.BalanceRepository
