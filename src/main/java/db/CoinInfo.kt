package db

import java.math.BigDecimal

class CoinInfo(
    val name: String,
    val decimals: Int,
    val shortName: String,
    val symbol: String,
    val usdRate: BigDecimal,
    val iconUrl: String?,
    val networkName: String?,
    val isFavorite: Boolean
) {
    /**
     * Builds an empty coin with zero decimals and rate, no icon or network, not favourite.
     */
    constructor() : this("", 0, "", "", BigDecimal.ZERO, null, null, false)
}
