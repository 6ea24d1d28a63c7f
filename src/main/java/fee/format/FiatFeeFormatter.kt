/*
 * Formats a network fee alongside its fiat cost.
 */
package fee.format

import java.math.BigDecimal
import resources.ResourcesRepository

class FiatFeeFormatter(resources: ResourcesRepository) : FeeFormatterBase(resources) {

    fun formatFee(
            fiatUnitSymbol: String,
            feeUnitSymbol: String,
            networkFee: BigDecimal,
            fiatPrice: BigDecimal
    ): String {
        // The fiat value is fee times unit price, e.g. 0.002 × 1500 = 3.000.
        val fiatFee = networkFee.multiply(fiatPrice)
        // compareTo ignores scale, so a price of 0.00 also yields false.
        return formatFeeWithFiat(networkFee, feeUnitSymbol, fiatUnitSymbol, fiatFee, fiatPrice.compareTo(BigDecimal.ZERO) != 0)
    }

}
