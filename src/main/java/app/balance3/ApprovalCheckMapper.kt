/*
 * Rx mapping step that, given an optional amount, starts the DEX swap calculation with the
 * presentation model's collaborators, or yields EmptyData at once when no amount is present.
 */
package app.balance3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import common.Optional as OptionalValue
import results.ResultOf
import app.bundle.subscribeOnIoSingle

class ApprovalCheckMapper(val pm: ExchangeDetailsDexPm) : Function<OptionalValue<BigDecimal>, Single<out ResultOf<*>>> {

    override fun apply(input: OptionalValue<BigDecimal>): Single<out ResultOf<*>> {
        return if (input.isPresent) {
            // toEngineeringString keeps exponents in multiples of three, so BigDecimal 1E+7
            // reaches calculate as "10E+6" while 12.5 stays "12.5".
            val amount = input.value!!.toEngineeringString()
            pm.dexSwapInteractor.calculate(
                amount,
                pm.addressProvider,
                pm.feeCalculator,
                pm.priceCalculator,
                pm.quoteInteractor,
                pm.approveInteractor
            ).subscribeOnIoSingle()
        } else Single.just(
            ResultOf.EmptyData
        )
    }

}
