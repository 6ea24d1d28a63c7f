/*
 * Forwards the contents of each incoming Optional downstream. An Optional holding null throws
 * NullPointerException at !!.
 */
package app.wallet.balance

import common.Optional
import kotlinx.coroutines.flow.FlowCollector

class WalletTokenMapCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Optional<T>> {

    override suspend fun emit(value: Optional<T>) {
        val unwrapped = value.value!!
        downstream.emit(unwrapped)
    }
}
