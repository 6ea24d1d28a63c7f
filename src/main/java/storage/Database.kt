package storage

/**
 * The texts that app.di4.SwitchingProvider (kind 2) takes from its graph's `database()` for the exchange list's
 * header adapter (app.swap.items.ExchangeHeaderAdapter, built over the ResourcesRepository).
 */
typealias Database = resources.ResourcesRepository
