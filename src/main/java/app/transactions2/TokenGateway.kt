package app.transactions2

/** The Tron gateway (GetAllWalletsUseCase's last gateway) under the name app.factories.ScreenPresenterProvider imports. */
typealias TokenGateway = app.transactions2.TronGateway
