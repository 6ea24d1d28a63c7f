package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/** Collector that SwitchingFlow puts on a shared upstream: hands each value on to [downstream] as it comes. */
open class SharedFlowCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit(value)
}
