package app.data

/** The name app.wallet.di.WalletsStatisticsProvider takes app.di2.PipelineModule's fiat currency holder factory by (app.di4.ClockDaoFactory). */
typealias SolanaDataGateway = app.di4.DaoHFactory
