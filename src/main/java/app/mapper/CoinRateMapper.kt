package app.mapper

/** The rate mapper app.gateway.ProviderFactory makes for each GateLimitRepository: its daily-limits mapper. */
typealias CoinRateMapper = mapper.GateDailyLimitsMapper
