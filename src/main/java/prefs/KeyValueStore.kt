package prefs

import kotlinx.coroutines.flow.Flow

/** Stored text values by key and kind (app.meta.TypeUtils.observeCoin reads a coin's value of kind "coin"). */
interface KeyValueStore {
    /** The value stored under [key] of [kind], then each new one; null while none is stored. */
    fun observe(key: String, kind: String): Flow<String?>
}
