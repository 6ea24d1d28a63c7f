/*
 * Pairs a class with a function that builds that class's Moshi JsonAdapter when given a Moshi
 * instance, with value equality over both parts.
 */
package app.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal class JsonAdapterEntry<T : Any>(
    val type: Class<T>,
    val adapter: (Moshi) -> JsonAdapter<T>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JsonAdapterEntry<*>) return false

        if (type != other.type) return false
        // Lambdas compare by identity, so two entries with identical-looking lambdas are still
        // unequal.
        if (adapter != other.adapter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + adapter.hashCode()
        return result
    }

    override fun toString(): String {
        return "JsonAdapterEntry(type=${type.name})"
    }
}
