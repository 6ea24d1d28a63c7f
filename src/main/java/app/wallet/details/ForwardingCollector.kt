package app.wallet.details

import app.flow2.SharedFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/** FlowWrapper's mode-0 collector: hands each value of the source on to the downstream collector as it comes. */
class ForwardingCollector<T>(downstream: FlowCollector<T>) : SharedFlowCollector<T>(downstream)
