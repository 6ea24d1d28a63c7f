/*
 * Reads the amount from a calculation result; any value other than a FeeAmount fails the cast.
 */
package app.cylevan

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

internal object ResultValueMapper : Function<CalculationResult<*>, BigDecimal> {
    override fun apply(t: CalculationResult<*>): BigDecimal =
        (t.value as FeeAmount).amount
}
