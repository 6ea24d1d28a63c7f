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
        // fiatPrice is passed as the fiat value without being multiplied by networkFee. The zero
        // check also depends on scale.
        return formatFeeWithFiat(networkFee, feeUnitSymbol, fiatUnitSymbol, fiatPrice, fiatPrice != BigDecimal.ZERO)
    }

}
