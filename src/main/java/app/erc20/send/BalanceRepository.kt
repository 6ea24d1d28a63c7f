package app.erc20.send

/** The stored asset list (app.balance.BalanceRepository), as ServiceProviderFactory's providers take it. */
typealias BalanceRepository = app.balance.BalanceRepository
