package app.exchange.jalveno

import app.asset4.Asset

/**
 * The exchange's assets split by provider (buy.repository.SplitAssetsMapper): those the Jalveno exchange offers and those
 * the other provider (YetAnotherDefi) offers; an asset both offer is in both lists. Cached by ExchangeRepository.
 */
data class StringUtils(
    val jalvenoAssets: List<Asset>,
    val yetAnotherDefiAssets: List<Asset>,
)
