/*
 * Unwraps a flow of Optional TRC-20 tokens into a flow of plain tokens, forwarding each upstream
 * value through a Trc20TokenCollector.
 */
package app.wallet.balance

import common.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.transactions2.Trc20Token

class Trc20TokenFlow(private val source: Flow<Optional<Trc20Token>>) : Flow<Trc20Token> {
    override suspend fun collect(collector: FlowCollector<Trc20Token>) {
        Trc20TokenCollector(collector).apply {
            source.collect(this)
        }
    }

    class Trc20TokenCollector(private val collector: FlowCollector<Trc20Token>) :
        FlowCollector<Optional<Trc20Token>> {
        override suspend fun emit(value: Optional<Trc20Token>) {
            // An empty Optional throws NullPointerException here and ends the flow rather than
            // being filtered out.
            value.value!!.also { collector.emit(it) }
        }
    }
}
