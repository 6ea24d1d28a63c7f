package O1

/** BitcoinCashGateway under the name app.factories.ScreenPresenterProvider imports (app.bitcoincash.BitcoinCashGateway). */
typealias BitcoinCashGateway = app.bitcoincash.BitcoinCashGateway
