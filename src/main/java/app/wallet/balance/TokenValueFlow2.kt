/*
 * Unwraps a flow of Optional SolanaToken into a flow of bare tokens. On each collect,
 * TokenValueCollector passes every contained value straight downstream.
 */
package app.wallet.balance

import app.transaction4.SolanaToken
import common.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenValueFlow2(
    private val source: Flow<Optional<SolanaToken>>
) : Flow<SolanaToken> {

    override suspend fun collect(collector: FlowCollector<SolanaToken>) {
        val mapCollector = TokenValueCollector(collector)
        source.collect(mapCollector)
    }

    class TokenValueCollector(
        private val downstream: FlowCollector<SolanaToken>
    ) : FlowCollector<Optional<SolanaToken>> {

        override suspend fun emit(value: Optional<SolanaToken>) {
            // A null value makes !! throw NullPointerException, which ends collection of the
            // source with that exception.
            val token = value.value!!
            downstream.emit(token)
        }
    }
}
