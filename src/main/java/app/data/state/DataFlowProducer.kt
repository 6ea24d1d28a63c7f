package app.data.state

import app.datastate.FlowState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

suspend fun DataFlowProducer(
    h: DataStateDelegateFlow<Any, Any?>,
    KEY: String,
    flow: MutableStateFlow<FlowState<Any?>>,
    collector: FlowCollector<FlowState<Any?>>
){
    // Loading is emitted before the fetch, so collectors see it even if the fetch suspends or
    // fails.
    collector.emit(FlowState.Loading())

    // A failed request is not rethrown; the state flow is forwarded either way
    try {
        h.fetch(KEY)
    } catch (e: Throwable) {
    }

    // Forward all flow emissions
    collector.emitAll(flow)
}
