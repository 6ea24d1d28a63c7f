package gateway

/** The DEX swap's data source under the name this package's files use (domain.DexExchangeGateway). */
typealias DexExchangeGateway = domain.DexExchangeGateway
