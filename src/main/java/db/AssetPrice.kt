package db

import java.math.BigDecimal

class AssetPrice(
    @JvmField val id: String,
    @JvmField val shortName: String,
    @JvmField val price: BigDecimal,
    @JvmField val change24h: BigDecimal
) {
    /**
     * The no-argument form yields empty ids with zero price and zero change.
     */
    constructor() : this("", "", BigDecimal.ZERO, BigDecimal.ZERO)

    /** [price] (in US dollars) and [change24h] under the names the first commit's evm.EvmDataGateway reads. */
    val usdPrice: BigDecimal get() = price

    val change: BigDecimal get() = change24h
}
