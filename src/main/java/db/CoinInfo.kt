/*
 * Coin description: decimals, USD rate, optional icon URL and network name, and a favourite flag.
 */
package db

import java.math.BigDecimal

class CoinInfo(
    @JvmField val name: String,
    @JvmField val decimals: Int,
    @JvmField val shortName: String,
    @JvmField val symbol: String,
    @JvmField val usdRate: BigDecimal,
    @JvmField val iconUrl: String?,
    @JvmField val networkName: String?,
    @JvmField val isFavorite: Boolean
) {
    /**
     * Empty defaults: blank strings, zero decimals and rate, and nulls.
     */
    constructor() : this("", 0, "", "", BigDecimal.ZERO, null, null, false)
}
