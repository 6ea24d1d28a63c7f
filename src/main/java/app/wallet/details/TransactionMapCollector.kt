/*
 * Turns each incoming value, which must be a List of TransactionItem, into one state. The first
 * item is wrapped as SwapReady, and an empty list becomes SwapIdle.
 */
package app.wallet.details

import common.ConfigState
import app.alerts.model.TransactionItem
import kotlinx.coroutines.flow.FlowCollector

class TransactionMapCollector<T>(
    private val downStream: FlowCollector<ConfigState<TransactionItem>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downStream.emit(
            @Suppress("UNCHECKED_CAST")
            (value as List<TransactionItem>).firstOrNull()
                ?.let { ConfigState.SwapReady(it) }
                ?: ConfigState.SwapIdle
        )
    }
}
