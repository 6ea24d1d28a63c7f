/*
 * Turns a pair of loaded options state and selected option type into an optional fee model for
 * that type. The pair comes from OptionsPairCombiner. The matching option item's details and the
 * entity's rates feed one of three fee classes, picked by the type's ordinal.
 */
package app.exchange.ui

import common.FeeState
import common.Optional
import entities.ExchangeEntity
import io.reactivex.rxjava3.functions.Function
import options.OptionDescriptor
import app.exchange.jalveno.OptionsEntity
import ratefees.FixedRateFee
import ratefees.FloatingRateFee
import ratefees.VariableRateFee
import sendstate.RateType

class FeeStrategyMapper<T : Any, R : Any> : Function<T, R> {

    override fun apply(state: T): R {
        val pair = state as Pair<FeeState<*>, Optional<*>>
        val options = pair.first
        val selected = pair.second

        var result: ExchangeEntity? = null
        val data = options.data

        if (data != null) {
            // The item is matched by reference to the selected value. With no match, or with no
            // loaded data, the result stays null.
            val item = (data as OptionsEntity).items.firstOrNull { it.details.type === selected.value }
            val entity = options.data as OptionsEntity
            if (item != null) {
                val details = item.details
                // Ordinal 0 builds a fixed fee from the details' fixed fee. Ordinals 1 and 2 take
                // the rate source's current amount for a floating or a variable fee. Any higher
                // ordinal leaves the result null.
                val ordinal = details.type.ordinal
                val rates = entity.rates
                // The option type's position decides which fee model is built
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val amount = rates.rateSource.current().amount()
                            val descriptor = OptionDescriptor(details)
                            val rateType = RateType.FLOATING_RATE
                            val currency = rates.currency
                            result = VariableRateFee(amount, currency, descriptor)
                        }
                    } else {
                        val amount = rates.rateSource.current().amount()
                        val descriptor = OptionDescriptor(details)
                        val rateType = RateType.FLOATING_RATE
                        val currency = rates.currency
                        result = FloatingRateFee(amount, currency, descriptor)
                    }
                } else {
                    val currency = rates.currency
                    val descriptor = OptionDescriptor(details)
                    val fixedFee = details.fixedFee
                    result = FixedRateFee(fixedFee, currency, descriptor)
                }
            }
        }

        // The result is wrapped even when null, so downstream gets an empty Optional rather than
        // no emission.
        return Optional(result) as R
    }

    companion object {
        val INSTANCE: FeeStrategyMapper<Any, Any> = FeeStrategyMapper<Any, Any>()
    }
}
