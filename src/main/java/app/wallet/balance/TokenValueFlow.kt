/*
 * Unwraps a flow of Optional EVM ERC-20 tokens into a flow of the tokens themselves, one emission
 * per upstream value, by subscribing a TokenValueCollector to the source.
 */
package app.wallet.balance

import common.Optional
import app.transaction3.EvmErc20Token
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenValueFlow(private val source: Flow<Optional<EvmErc20Token>>) : Flow<EvmErc20Token> {
    override suspend fun collect(collector: FlowCollector<EvmErc20Token>) {
        TokenValueCollector(collector).apply {
            source.collect(this)
        }
    }

    class TokenValueCollector(private val collector: FlowCollector<EvmErc20Token>) :
        FlowCollector<Optional<EvmErc20Token>> {
        override suspend fun emit(value: Optional<EvmErc20Token>) {
            // An empty Optional makes the !! throw NullPointerException, ending collection instead
            // of being skipped.
            value.value!!.also { collector.emit(it) }
        }
    }
}
