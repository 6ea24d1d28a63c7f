package io.noone.androidwallet.data.network.notifications

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a notification's assets, which the backend sends either as a list ("assets") or as one
 * asset id ("asset", "asset_id"): a list is read as it is, a single id becomes a one-item list,
 * null or absent gives an empty list.
 */
class AssetDeserializer : JsonDeserializer<List<String>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): List<String> = when {
        json == null || json.isJsonNull -> emptyList()
        json.isJsonArray -> json.asJsonArray.filterNot { it.isJsonNull }.map { it.asString }
        else -> listOf(json.asString)
    }
}
