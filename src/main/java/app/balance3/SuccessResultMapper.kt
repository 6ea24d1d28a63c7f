/*
 * Stateless Rx mapper that wraps any CalculationResult in ResultOf.Success and never produces
 * Error or EmptyData; ExchangeQuoteMapper uses its shared INSTANCE.
 */
package app.balance3

import io.reactivex.rxjava3.functions.Function
import results.CalculationResult
import results.ResultOf

class SuccessResultMapper : Function<CalculationResult<*>, ResultOf<CalculationResult<*>>> {
    companion object {
        val INSTANCE = SuccessResultMapper()
    }

    override fun apply(p0: CalculationResult<*>): ResultOf<CalculationResult<*>> {
        return ResultOf.Success(p0)
    }
}
