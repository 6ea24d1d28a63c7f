package coins

/** What a send or balance request of the EVM gateway (evm.EvmDataGateway) is about: the chain's coin or a token. */
typealias CoinKind = app.asset4.AssetCategory
