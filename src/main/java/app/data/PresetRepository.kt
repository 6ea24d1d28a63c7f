package app.data

/** The name app.wallet.di.WalletsStatisticsProvider takes app.di2.PipelineModule's limit tracker factory by. */
typealias PresetRepository = app.di4.CurrencyDaoFactory
