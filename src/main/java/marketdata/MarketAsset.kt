package marketdata

import java.math.BigDecimal

/** One asset of the market data as the market search shows it (dialogs.SearchResultMapper). */
data class MarketAsset(
    val tags: List<String>,
    val id: String,
    val name: String,
    val shortName: String,
    val price: BigDecimal,
    val change: BigDecimal,
    val primaryChange: BigDecimal?,
    val secondaryChange: BigDecimal?,
    val subtitle: String,
    val caption: String,
)
