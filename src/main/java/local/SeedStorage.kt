package local

/** The stored credentials (with their seeds) under the name the EVM gateway (evm.EvmDataGateway) imports. */
typealias SeedStorage = app.coinrate.CoinUsdRateDaoContract
