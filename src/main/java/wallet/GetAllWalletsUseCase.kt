package wallet

/** GetAllWalletsUseCase under the name this package's importers use (app.wallet.balance.GetAllWalletsUseCase). */
typealias GetAllWalletsUseCase = app.wallet.balance.GetAllWalletsUseCase
