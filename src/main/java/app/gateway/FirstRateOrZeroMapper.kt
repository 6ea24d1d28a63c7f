/*
 * Returns the price of the first AssetPrice in a list, or BigDecimal.ZERO when the list is empty.
 */
package app.gateway

import db.AssetPrice
import app.functions.Function
import java.math.BigDecimal

// Mapper for extracting first rate or ZERO
class FirstRateOrZeroMapper<T, R> : Function<List<AssetPrice>, BigDecimal> {
    override fun apply(list: List<AssetPrice>): BigDecimal {
        return list.firstOrNull()?.price ?: BigDecimal.ZERO
    }

    companion object {
        @JvmField
        val INSTANCE = FirstRateOrZeroMapper<Any, Any>()
    }
}
