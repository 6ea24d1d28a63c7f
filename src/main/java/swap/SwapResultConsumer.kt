/*
 * Runs after a quote loads: the value of a ready swap is published to the service's quote relay,
 * and any other state leaves the relay untouched.
 */
package swap

import common.ConfigState
import common.Optional
import app.exchange.jalveno.QuoteAmountEntity
import io.reactivex.rxjava3.functions.Consumer

class SwapResultConsumer(
    private val owner: SwapService
) : Consumer<ConfigState<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: ConfigState<Any>) {
        if (t is ConfigState.SwapReady) {
            // The cast is unchecked, so the ready value is taken to be a QuoteAmountEntity.
            owner.quoteAmountSubject.accept(Optional(t.value) as Optional<QuoteAmountEntity>)
        }
    }
}
