/*
 * Converts DogeFeeOption entries into DogeFee values for a given send amount. Each option's input
 * count is widened to Long and passed with the amount and asset to dogeFeeCalculator.findFee,
 * while the fiat symbol, short name and price come from the asset rather than the option.
 */
package app.wallet.balance

import wallet.doge.ChainOptions
import doge.DogeFeeOption
import app.alerts2.Fee.UtxoFee.DogeFee
import java.math.BigDecimal
import io.reactivex.rxjava3.functions.Function
import app.wallet10.Wallet

class FeeOptionMapper(
    private val asset: Wallet,
    private val amount: BigDecimal,
    private val feeService: GetFeeUseCase,
) : Function<List<DogeFeeOption>, List<DogeFee>> {
    override fun apply(fees: List<DogeFeeOption>): List<DogeFee> = fees.map {
        val inputCount = it.inputCount.toLong()
        // The asset must implement ChainOptions or this throws; the resulting smart cast is what
        // lets the next line pass asset to findFee.
        val fiatPrice = (asset as ChainOptions).fiatPrice
        val findFee = feeService.dogeFeeCalculator.findFee(amount, inputCount, asset)
        DogeFee(
            inputCount,
            it.level,
            findFee,
            asset.fiatSymbol,
            asset.fiatShortName,
            fiatPrice
        )
    }
}
