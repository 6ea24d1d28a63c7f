package prefs

import kotlinx.coroutines.flow.Flow

/** The states of coins, by the value a KeyValueStore holds for the coin. */
interface CoinStateStore {
    /** The state stored for [value], then each new one. */
    fun observe(value: String?): Flow<Any?>
}
