/*
 * Pairs the options state with the selected value, casting each first, so FeeStrategyMapper can
 * read both as one Pair; a wrong type fails here.
 */
package app.exchange.ui

import common.FeeState
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

class OptionsPairCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    override fun apply(options: T1, selected: T2): R {
        val optionsState = options as FeeState<*>
        val selectedValue = selected as Optional<*>

        return Pair(
            optionsState,
            selectedValue
        ) as R
    }

    companion object {
        val INSTANCE: OptionsPairCombiner<Any, Any, Any> = OptionsPairCombiner<Any, Any, Any>()
    }
}
