package app.flows

import app.alerts2.Fee
import app.fee4.CalculationResult
import app.rx3.SendViewModel
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 11: whether the confirm sheet shows the fee as still loading: no fee is selected yet, or its cost is not
 * calculated yet.
 */
class FeeMapper(private val owner: SendViewModel, private val kind: Int) : Function<Optional<Fee>, Boolean> {
    override fun apply(selected: Optional<Fee>): Boolean {
        val estimate = selected.value?.estimate ?: return true
        return estimate is CalculationResult.Pending || estimate is CalculationResult.Unavailable
    }
}
