/*
 * Runs the owner's loader for a key and records Loading, then Success or Error, in the key's state
 * flow. The key's cache entry is removed whether the load succeeds or fails.
 */
package app.data.state

import app.datastate.FlowState

suspend fun SharedRequestCoroutine(
    owner: DataStateDelegateFlow<Any?, Any?>,
    KEY: String,
): Any? {
    owner.stateFlow(KEY).value = FlowState.Loading()
    try {
        val result = owner.loader(KEY)
        owner.stateFlow(KEY).value = FlowState.Success(result)
        return result
    } catch (e: Throwable) {
        owner.stateFlow(KEY).value = FlowState.Error(e)
        // The failure is recorded and then rethrown, so the caller still sees it.
        throw e
    } finally {
        // The finished request is no longer shared
        synchronized(owner.cache) {
            owner.cache.remove(KEY)
        }
    }
}
