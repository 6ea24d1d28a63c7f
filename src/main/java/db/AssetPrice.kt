package db

import java.math.BigDecimal

class AssetPrice(
    val id: String,
    val shortName: String,
    val price: BigDecimal,
    val change24h: BigDecimal
) {
    /**
     * The no-argument form yields empty ids with zero price and zero change.
     */
    constructor() : this("", "", BigDecimal.ZERO, BigDecimal.ZERO)
}
