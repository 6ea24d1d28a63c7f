/*
 * Writes the success value of a result into the owner's state relay as a priced entity, through
 * updateFeeState with a null error and a false flag.
 */
package swap

import result.EvmResult
import app.exchange.jalveno.PriceCalculatedEntity
import feestate.updateFeeState
import io.reactivex.rxjava3.functions.Consumer
import app.storage3.PreferenceStore
import app.state.StateHolder as RxStateHolder

class SuccessValueConsumer<T : Any>(
    private val owner: PreferenceStore
) : Consumer<T> {
    @Throws(Throwable::class)
    override fun accept(t: T) {
        // The cast throws if t is not an EvmResult. A failure passes a null value through the safe
        // cast.
        val result = t as EvmResult<*>
        val relay = owner.stateRelay as RxStateHolder<*>
        updateFeeState(
            relay,
            (result as? EvmResult.EvmSuccess<*>)?.value as PriceCalculatedEntity?,
            null,
            false
        )
    }
}
