/*
 * Rx predicate that passes an Optional only when its EvmResult is an EvmSuccess; an empty Optional
 * throws from get().
 */
package app.cylevan

import java.util.Optional
import result.EvmResult

object SuccessfulResultFilter : io.reactivex.rxjava3.functions.Function<Optional<EvmResult<*>>, Boolean> {
    override fun apply(responseType: Optional<EvmResult<*>>) = (responseType.get() is EvmResult.EvmSuccess)
}
