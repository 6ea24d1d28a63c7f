package Ta

/** WalletDataSource under the name app.factories.ScreenPresenterProvider imports (app.ton.data.TonDataGateway, as GetAllWalletsUseCase names it). */
typealias WalletDataSource = app.ton.data.TonDataGateway
