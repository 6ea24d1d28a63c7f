package app.erc20.send

/** The Cardano transfer builder (app.balance2.TransactionService), as ServiceProviderFactory provides it. */
typealias BalancerService = app.balance2.TransactionService
