package Ea

/** WalletRepository under the name app.factories.ScreenPresenterProvider imports (app.litecoin.data.LtcDataGateway, GetAllWalletsUseCase's first gateway). */
typealias WalletRepository = app.litecoin.data.LtcDataGateway
