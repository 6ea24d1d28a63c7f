/*
 * Returns the price of the first AssetPrice in the list. It returns zero when the list is empty or
 * starts with null.
 */
package app.gateway

import db.AssetPrice
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class RateValueExtractor : Function<List<*>, BigDecimal> {
    override fun apply(rates: List<*>): BigDecimal = (rates.firstOrNull() as AssetPrice?)?.price ?: BigDecimal.ZERO
    companion object { @JvmField val instance = RateValueExtractor() }
}
