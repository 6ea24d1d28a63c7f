package direction

/**
 * DirectionChains under the name this package's importers use (app.mapping2.DirectionMap): a wallet's items per
 * address chain, as app.relay.socket.ErrorReporter builds it like app.pipeline.ChainMapper builds DirectionMap.
 */
typealias DirectionChains = app.mapping2.DirectionMap
