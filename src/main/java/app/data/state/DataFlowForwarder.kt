/*
 * Re-emits each state of the state flow into the collector; because a StateFlow never completes,
 * this suspends until cancelled.
 */
package app.data.state

import app.datastate.FlowState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

suspend fun <VALUE> DataFlowForwarder(
    stateFlow: MutableStateFlow<FlowState<VALUE>>,
    collector: FlowCollector<FlowState<VALUE>>
) {
    collector.emitAll(stateFlow)
}
