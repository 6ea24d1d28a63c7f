package app.gateway

import db.AssetInfo
import app.functions.Function

// Mapper to get the first item's value
class FirstAmountMapper<T, R> : Function<List<AssetInfo>, String> {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    override fun apply(list: List<AssetInfo>): String = list.first().id

    companion object {
        @JvmField
        val INSTANCE = FirstAmountMapper<Any, Any>()
    }
}
