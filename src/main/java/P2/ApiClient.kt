package P2

/** ApiClient under the name app.factories.ScreenPresenterProvider imports (app.cardano.CardanoGateway, as GetAllWalletsUseCase names it). */
typealias ApiClient = app.cardano.CardanoGateway
