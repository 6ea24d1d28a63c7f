package app.balance

/** BalanceSource under the name its importers use (the asset repository's streams, app.balance.BalanceRepository.BalanceSource). */
typealias BalanceSource = BalanceRepository.BalanceSource
