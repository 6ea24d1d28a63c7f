/*
 * Recomputes the fee of each DogeFee for a given send amount. Input count, level and the three
 * fiat fields are copied from the incoming fee; only the third field is replaced by
 * dogeFeeCalculator.findFee, so the list keeps its size and order.
 */
package app.wallet.balance

import wallet.doge.ChainOptions
import app.alerts2.Fee.UtxoFee.DogeFee
import java.math.BigDecimal
import io.reactivex.rxjava3.functions.Function
import app.wallet10.Wallet

class FeeTierMapper(
    private val asset: Wallet,
    private val amount: BigDecimal,
    private val feeService: GetFeeUseCase,
) : Function<List<DogeFee>, List<DogeFee>> {
    override fun apply(fees: List<DogeFee>): List<DogeFee> = fees.map {
        feeService.run {
            DogeFee(
                it.inputCount,
                it.level,
                dogeFeeCalculator.findFee(
                    amount,
                    it.inputCount,
                    asset as ChainOptions
                ),
                it.fiatSymbol,
                it.fiatShortName,
                it.fiatPrice
            )
        }
    }
}
