package app.exchange

/** The exchange's asset and option source under the name this package's files use (domain.ExchangeRepositoryContract). */
typealias ExchangeRepositoryContract = domain.ExchangeRepositoryContract
