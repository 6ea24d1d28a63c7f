package app.data.state

import app.datastate.FlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * The coroutine form of the keyed request cache (DataStateDelegate is the Rx one): each key's state is a flow
 * (loading, the loaded value or the failure); [fetch] runs the suspending [loader] once for all callers that ask
 * while it runs ([cache] holds the running requests, SharedRequestCoroutine drops a finished one).
 */
class DataStateDelegateFlow<T, P>(val loader: suspend (P) -> T) {

    private val states = HashMap<P, MutableStateFlow<FlowState<T>>>()
    val cache = HashMap<P, Deferred<T>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The key's state (loading until its first request ends). */
    fun stateFlow(key: P): MutableStateFlow<FlowState<T>> =
        synchronized(states) { states.getOrPut(key) { MutableStateFlow(FlowState.Loading()) } }

    /** The key's value, from the request already running for it or a new one; a failed request is thrown. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetch(key: P): T = synchronized(cache) {
        cache.getOrPut(key) {
            scope.async { SharedRequestCoroutine(this@DataStateDelegateFlow as DataStateDelegateFlow<Any?, Any?>, key as String) as T }
        }
    }.await()

    /**
     * The key's states as callers keep them (the coroutine form of DataStateDelegate.fetch): the held states when the
     * key has a loaded value, else the states of a new load; [forceRefresh] always loads anew.
     */
    fun fetch(key: P, forceRefresh: Boolean): Flow<FlowState<T>> {
        val state = stateFlow(key)
        return if (forceRefresh || state.value !is FlowState.Success) flow(key) else state
    }

    /** The key's states, loaded first (DataFlowProducer). */
    @Suppress("UNCHECKED_CAST")
    fun flow(key: P): Flow<FlowState<T>> = flow {
        DataFlowProducer(this@DataStateDelegateFlow as DataStateDelegateFlow<Any, Any?>, key as String,
            stateFlow(key) as MutableStateFlow<FlowState<Any?>>, this as FlowCollector<FlowState<Any?>>)
    }
}
