package fee.format

import java.math.BigDecimal
import resources.ResourcesRepository

class FeeFormatter(resources: ResourcesRepository) : FeeFormatterBase(resources) {

    fun formatFee(
        fiatUnitSymbol: String,
        feeUnitSymbol: String,
        networkFee: BigDecimal,
        fiatPrice: BigDecimal
    ): String {
        // fiatPrice is passed as the fiat value without being multiplied by networkFee.
        return formatFeeWithFiat(networkFee, feeUnitSymbol, fiatUnitSymbol, fiatPrice, fiatPrice.compareTo(BigDecimal.ZERO) != 0)
    }

}
