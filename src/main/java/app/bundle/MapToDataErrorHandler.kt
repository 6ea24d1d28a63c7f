/*
 * On emitFailure, wraps the stored Throwable in EvmFailure and emits it to the held collector,
 * suspending as emit does.
 */
package app.bundle

import result.EvmResult
import kotlinx.coroutines.flow.FlowCollector

class MapToDataErrorHandler(
    private val collector: FlowCollector<EvmResult<Any>>,
    private val cause: Throwable
) {
    suspend fun emitFailure() {
        collector.emit(EvmResult.EvmFailure(cause))
    }
}
