package app.cache

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * One shared stream per key: the first get of a key starts [loader]'s stream for it, later gets share it (replaying
 * the last value); a forced get starts it again.
 */
class FlowCache<V : Any, K : Any>(private val loader: (Any?) -> Any?) {

    private val streams = ConcurrentHashMap<K, Observable<V>>()

    @Suppress("UNCHECKED_CAST")
    fun get(key: K, force: Boolean): Observable<V> {
        if (force) streams.remove(key)
        return streams.getOrPut(key) { (loader(key) as Observable<V>).replay(1).refCount() }
    }
}
