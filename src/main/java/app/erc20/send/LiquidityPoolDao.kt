package app.erc20.send

/** The DeFi exchange's swap store (AppDatabase.defiExchangeTransactionDao), as ServiceProviderFactory provides it. */
typealias LiquidityPoolDao = app.database.dao.EvmDataGateway
