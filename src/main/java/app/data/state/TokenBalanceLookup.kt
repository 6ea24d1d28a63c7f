package app.data.state

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred

/**
 * A per-key cache of values that are loaded once by [loader] (the EVM gateway's block heights and transaction lists):
 * [values] holds the loaded ones, [loading] the loads in flight, which callers of the same key join instead of loading
 * again. Clearing both forgets everything.
 */
class TokenBalanceLookup<K : Any, V : Any>(private val loader: suspend (K) -> V) {
    val values = ConcurrentHashMap<K, V>()

    val loading = ConcurrentHashMap<K, CompletableDeferred<V>>()

    suspend fun get(key: K): V {
        values[key]?.let { return it }
        val mine = CompletableDeferred<V>()
        loading.putIfAbsent(key, mine)?.let { return it.await() }
        return try {
            loader(key).also {
                values[key] = it
                mine.complete(it)
            }
        } catch (e: Throwable) {
            mine.completeExceptionally(e)
            throw e
        } finally {
            loading.remove(key, mine)
        }
    }
}
