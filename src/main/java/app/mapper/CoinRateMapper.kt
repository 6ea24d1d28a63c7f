package app.mapper

/**
 * The rate mapper the first commit's app.gateway.ProviderFactory makes for each GateLimitRepository; the repository reads
 * its rates through its DAOs and takes no mapper, so the factory's form of its constructor passes it by.
 */
class CoinRateMapper
