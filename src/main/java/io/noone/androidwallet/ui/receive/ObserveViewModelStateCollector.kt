/*
 * Collects the view model's state flow until the calling coroutine ends, passing each state to a
 * StateCollector for this adapter and fragment.
 */
package io.noone.androidwallet.ui.receive

import kotlinx.coroutines.CoroutineScope
import app.receive.ReceiveFragment

class ObserveViewModelStateCollector(
    val listener: ReceiveFragment,
    val adapter: ReceiveAdapter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listener.requireViewModel().state.collect(StateCollector(adapter, listener))
    }
}
