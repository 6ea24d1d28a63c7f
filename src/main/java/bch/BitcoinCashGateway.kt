package bch

/** BitcoinCashGateway under the name this package's importers use (app.bitcoincash.BitcoinCashGateway). */
typealias BitcoinCashGateway = app.bitcoincash.BitcoinCashGateway
