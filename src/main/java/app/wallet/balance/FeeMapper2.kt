/*
 * Turns BCH fee rates into BchFee entries. Each rate is priced for the held amount by the fee
 * service's BCH calculator, and the fiat symbol, name and price are copied from the request
 * wallet.
 */
package app.wallet.balance

import fees.FeeEstimator
import app.alerts2.Fee.UtxoFee.BchFee
import app.bch.BchFee as BchFeeRate
import app.bch.BchWallet
import app.wallet10.Wallet
import java.math.BigDecimal
import io.reactivex.rxjava3.functions.Function
import mn.l_2

class FeeMapper2(
    private val request: Wallet,
    private val amount: BigDecimal,
    private val feeService: FeeEstimator
) : l_2<List<BchFeeRate>, List<BchFee>> {

    override fun apply(fees: List<BchFeeRate>): List<BchFee> {
        return fees.map { fee ->
            val wallet = request as BchWallet
            // The calculator's result is stored as status, while feePerByte and level pass through
            // unchanged.
            val fiatValue = feeService.bchFeeCalculator.calculate(fee.feePerByte, amount)
            BchFee(
                feePerByte = fee.feePerByte,
                feeLevel = fee.level,
                status = fiatValue,
                fiatSymbol = wallet.fiatSymbol,
                fiatName = wallet.fiatName,
                fiatPrice = wallet.fiatPrice
            )
        }
    }
}
