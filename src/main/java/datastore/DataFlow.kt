/*
 * Turns the store's state flow into a flow of plain values for one collector. It reads the current
 * state first. Unless that state already holds data, it posts an update message carrying the
 * state. It then skips that same state instance, so the collector waits for what the store
 * produces next. Each later state becomes a value, or throws on a failure or an initialization
 * error.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

internal class DataFlow<T : Any>(private val store: StoreCore<T>) {

    suspend fun collect(collector: FlowCollector<T>) {
        val downstreamFlow = store.stateFlow

        // Compared by identity below, so a new state that merely equals it still passes.
        val currentDownstreamState = downstreamFlow.value

        // Suppress init if we have a starting state.
        if (currentDownstreamState !is Data) {
            store.messages.offer(StoreCore.Message.Update(currentDownstreamState))
        }

        collector.emitAll(
            downstreamFlow
                .dropWhile {
                    // Unless data or an initialization failure is already known, skip the state
                    // instance that was current when collection started.
                    currentDownstreamState !is Data && currentDownstreamState !is InitializationException
                            && it === currentDownstreamState
                }
                .map {
                    when (it) {
                        is Failure -> throw it.throwable
                        is InitializationException -> throw it.exception
                        is Data -> it.value
                        is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }
        )
    }
}
