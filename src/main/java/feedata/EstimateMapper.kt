package feedata

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/** The chosen fee's cost, in BTC on the send form, in satoshi as the paper wallet's transaction builder takes it. */
object EstimateMapper : Function<CalculationResult<FeeAmount>, BigDecimal> {
    override fun apply(estimate: CalculationResult<FeeAmount>): BigDecimal = estimate.result.amount.movePointRight(8)
}
