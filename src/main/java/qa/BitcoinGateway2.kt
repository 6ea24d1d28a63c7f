package qa

/** BitcoinGateway2 under the name app.factories.ScreenPresenterProvider imports (app.bitcoin.BitcoinGateway2). */
typealias BitcoinGateway2 = app.bitcoin.BitcoinGateway2
