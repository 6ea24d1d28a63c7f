/*
 * Turns a fee description into FeeDetails by combining three things: the fee level fetched from
 * the quote provider for this wallet and these items, a successful zero amount fee, and the
 * description itself. fetchLevel runs on every apply.
 */
package swap

import app.fee4.CalculationResult
import app.fee4.DefaultAmountFee
import app.fee4.FeeDescription
import app.fee4.FeeDetails
import app.fee4.FeeLevelHolder
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

class FeeDescriptionMapper(
    private val feeSource: FeeSource,
    private val wallet: Wallet,
    private val feeItems: List<FeeLevelHolder>
) : Function<FeeDescription, FeeDetails> {

    override fun apply(fee: FeeDescription): FeeDetails = FeeDetails(
        feeSource.quoteProvider.fetchLevel(wallet, feeItems),
        CalculationResult.Success(DefaultAmountFee(BigDecimal.ZERO)),
        fee
    )
}
