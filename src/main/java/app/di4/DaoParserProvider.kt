package app.di4

/** The name app.wallet.di.WalletsStatisticsProvider takes app.di2.PipelineModule's [ProvidersDaoFactory] by. */
typealias DaoParserProvider = ProvidersDaoFactory
