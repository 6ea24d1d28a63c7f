package bitcoin

/** BitcoinGateway2 under the name this package's importers use (app.bitcoin.BitcoinGateway2). */
typealias BitcoinGateway2 = app.bitcoin.BitcoinGateway2
