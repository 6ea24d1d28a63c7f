package btcgateway

/** BitcoinGateway under the name this package's importers use (gateway.BitcoinGateway). */
typealias BitcoinGateway = gateway.BitcoinGateway
