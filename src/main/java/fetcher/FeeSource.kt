package fetcher

import swap.FeeQuoteProvider
import swap.PricingSource

/** The swap's fee source over the wallets' fee quotes (factories.ModuleFactory's default kind builds it from a [Fetcher]). */
class FeeSource(override val quoteProvider: FeeQuoteProvider) : PricingSource
