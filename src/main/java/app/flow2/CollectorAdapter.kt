package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/** The name FlowWrapper uses for [SharedFlowCollector]: hands each value of a shared upstream on to the downstream collector. */
class CollectorAdapter<T>(downstream: FlowCollector<T>) : SharedFlowCollector<T>(downstream)
