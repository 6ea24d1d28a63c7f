/*
 * Converts a subscription request's params object to and from JSON, where the key id holds the
 * subscription id and data holds the nested subscription data. Each value goes through an adapter
 * that is obtained from the Moshi instance at construction. Both values are required, so reading
 * calls the constructor directly and throws on a missing or null value.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.network.model.RelayDTO.Subscription.Request.Params
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ttl.SubscriptionId

class RelayDTO_Subscription_Request_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Params>() {
    /**
     * selectName returns 0 for id and 1 for data, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    /**
     * The SubscriptionIdAdapter.Qualifier makes Moshi supply the adapter registered for that
     * qualifier instead of a plain SubscriptionId adapter.
     */
    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = moshi.adapter<SubscriptionId>(SubscriptionId::class.java, setOf(SubscriptionIdAdapter.Qualifier()), "subscriptionId")

    private val subscriptionDataAdapter: JsonAdapter<Params.SubscriptionData> = moshi.adapter<Params.SubscriptionData>(Params.SubscriptionData::class.java, emptySet(), "subscriptionData")

    override fun fromJson(reader: JsonReader): Params {
        val params: Params
        var str: SubscriptionId? = null
        reader.beginObject()
        var param: Params.SubscriptionData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Error messages give both the property name, subscriptionId, and the JSON
                    // key, id.
                    val subscriptionIdValue: SubscriptionId? = subscriptionIdAdapter.fromJson(reader)
                    if (subscriptionIdValue == null) {
                        throw Util.unexpectedNull("subscriptionId", "id", reader)
                    }
                    str = subscriptionIdValue
                }

                1 -> {
                    param = subscriptionDataAdapter.fromJson(reader)
                    if (param == null) {
                        throw Util.unexpectedNull("subscriptionData", "data", reader)
                    }
                }

            }
        }
        reader.endObject()
        // If both keys are absent, the missing id is reported first.
        if (str == null) {
            throw Util.missingProperty("subscriptionId", "id", reader)
        } else if (param != null) {
            params = Params(str, param)
        } else {
            throw Util.missingProperty("subscriptionData", "data", reader)
        }
        return params
    }

    override fun toJson(writer: JsonWriter, value: Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes id and then data, each through the same adapters that reading uses.
        writer.beginObject()
        writer.name("id")
        subscriptionIdAdapter.toJson(writer, value.subscriptionId)
        writer.name("data")
        subscriptionDataAdapter.toJson(writer, value.subscriptionData)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("GeneratedJsonAdapter(")
        sb.append("RelayDTO.Subscription.Request.Params")
        sb.append(')')
        return sb.toString()
    }
}
