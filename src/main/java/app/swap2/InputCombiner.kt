/*
 * Casts each of the five latest stream values to its expected type and packs them into one
 * BuyInput. A value of another type throws ClassCastException.
 */
package app.swap2

import io.reactivex.rxjava3.functions.Function5
import ui.BuyInput
import ui.LoadState
import util.Optional

// Combines amount, selected asset, selected fiat, input and load state into one BuyInput.
object InputCombiner : Function5<Any, Any, Any, Any, Any, Any> {

    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any,
        t4: Any,
        t5: Any
    ): Any {
        val amount = t1 as Optional<*>
        val selectedAsset = t2 as Optional<*>
        val selectedFiat = t3 as Optional<*>
        val input = t4 as String
        val state = t5 as LoadState
        // BuyInput takes the fiat first, then the asset and the amount, which is the reverse of
        // the argument order.
        return BuyInput(
            selectedFiat,
            selectedAsset,
            amount,
            input,
            state
        )
    }
}
