/*
 * Returns a CalculationResult's FeeAmount amount; any other value type throws ClassCastException.
 */
package app.elneren.confirm

import app.fee4.CalculationResult
import app.fee4.FeeAmount
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

internal val AmountExtractor = Function<CalculationResult<*>, BigDecimal> {
    (it.value as FeeAmount).amount
}
