package app.data.state

import common.ConfigState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * A cache of values loaded by key (the gateways' price and balance alert lists): each key has a
 * state, SwapIdle until asked for, Loading while the loader runs, then SwapReady(value) or
 * EmptyResult(error). A value is loaded once and served from the cache until a forced load or a
 * reset (state(key).value = SwapIdle); callers may also put a changed value into state(key).
 */
class PairStore<T, K>(private val loader: suspend (K) -> T) {
    private val states = HashMap<K, MutableStateFlow<ConfigState<T>>>()

    fun state(key: K): MutableStateFlow<ConfigState<T>> =
        synchronized(states) { states.getOrPut(key) { MutableStateFlow(ConfigState.SwapIdle) } }

    /** The key's cached value, or null when it has none (not loaded, loading or failed). */
    operator fun get(key: K): T? = (state(key).value as? ConfigState.SwapReady<T>)?.items

    /** The key's entry, whose value a caller may replace (the balance alert delete, app.wallet.litecoin.MultiplexHandler kind 8). */
    fun entry(key: K): Entry = Entry(key)

    inner class Entry(private val key: K) {
        fun setValue(value: ConfigState<T>) {
            state(key).value = value
        }
    }

    /** The key's value: the cached one, else (or when [force]) loaded; a failed load is thrown. */
    suspend fun fetch(key: K, force: Boolean): T {
        val state = state(key)
        val current = state.value
        if (!force && current is ConfigState.SwapReady<T>) return current.items
        state.value = ConfigState.Loading()
        return try {
            loader(key).also { state.value = ConfigState.SwapReady(it) }
        } catch (e: CancellationException) {
            state.value = current
            throw e
        } catch (e: Throwable) {
            state.value = ConfigState.EmptyResult(e)
            throw e
        }
    }

    /** The key's states from now on; the key is loaded first when it has no value yet, or when [force]. */
    fun flow(key: K, force: Boolean): Flow<ConfigState<T>> = channelFlow {
        val state = state(key)
        if (force || state.value !is ConfigState.SwapReady<T>) {
            // Started at once, so the state is Loading (or the new result) before it is collected.
            launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    fetch(key, force)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // The failure is in the state (EmptyResult), which this flow emits.
                }
            }
        }
        state.collect { send(it) }
    }

    /** The key's values from now on, loaded as [flow] does; a failed load ends the flow with its error. */
    fun observe(key: K, force: Boolean): Flow<T> = flow(key, force).transform { state ->
        when (state) {
            is ConfigState.SwapReady<T> -> emit(state.items)
            is ConfigState.EmptyResult -> throw state.error ?: IllegalStateException("loading $key failed")
            else -> Unit
        }
    }
}
