/*
 * Recomputes status on existing BchFee entries for the held amount through the fee service's BCH
 * calculator. It returns new entries in the same order and keeps each fee per byte, level and fiat
 * field.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.alerts2.Fee.UtxoFee.BchFee
import java.math.BigDecimal
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class FiatFeeMapper(
    private val feeService: FeeEstimator,
    private val amount: BigDecimal
) : l_2<List<BchFee>, List<BchFee>> {

    override fun apply(fees: List<BchFee>): List<BchFee> {
        return fees.map { fee ->
            val fiatValue = feeService.bchFeeCalculator.calculate(fee.feePerByte, amount)
            BchFee(
                feePerByte = fee.feePerByte,
                feeLevel = fee.level,
                status = fiatValue,
                fiatSymbol = fee.fiatSymbol,
                fiatName = fee.fiatShortName,
                fiatPrice = fee.fiatPrice
            )
        }
    }
}
