/*
 * Wraps each upstream value in EvmSuccess for the downstream collector; upstream is collected only
 * when this flow is collected, and upstream errors pass through unwrapped.
 */
package app.bundle

import result.EvmResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedDataFlow(val upstream: Flow<Any>) : Flow<EvmResult<Any>> {
    override suspend fun collect(collector: FlowCollector<EvmResult<Any>>) {
        upstream.collect(MappingCollector(collector))
    }

    class MappingCollector(val collector: FlowCollector<EvmResult<Any>>) :
        FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            collector.emit(EvmResult.EvmSuccess(value))
        }
    }
}
