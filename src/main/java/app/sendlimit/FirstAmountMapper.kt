/*
 * Takes the price of the first entry in a price list, or zero when the list is empty.
 */
package app.sendlimit

import app.functional.Function
import db.AssetPrice
import java.math.BigDecimal

object FirstAmountMapper : Function<List<AssetPrice>, BigDecimal> {
    override fun apply(prices: List<AssetPrice>): BigDecimal {
        return prices.firstOrNull()?.price ?: BigDecimal.ZERO
    }

}
