/*
 * Converts the params object of an unsubscribe request, with the keys "topic" and "id", to and
 * from RelayDTO.Unsubscribe.Request.Params. Both values go through adapters that Moshi selects by
 * qualifier annotation, and the JSON key "id" maps to the subscriptionId property. Both keys are
 * required and neither has a default, so fromJson calls the constructor directly, with no bit mask
 * and no reflection.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.SubscriptionIdAdapter
import com.valtatix.foundation.common.adapters.TopicAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import ttl.SubscriptionId
import ttl.Topic

internal class RelayDTO_Unsubscribe_Request_ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Unsubscribe.Request.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "id")

    private val topicAdapter: JsonAdapter<Topic> = let {
        val type: Type = Topic::class.java
        // The qualifier in the annotation set makes Moshi look up a Topic adapter carrying this
        // qualifier rather than an unqualified one.
        val annotations: Set<Annotation> = setOf(TopicAdapter.Qualifier())
        moshi.adapter(type, annotations, "topic")
    }

    private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> = let {
        val type: Type = SubscriptionId::class.java
        val annotations: Set<Annotation> = setOf(SubscriptionIdAdapter.Qualifier())
        // The last argument names the property, subscriptionId, while the JSON key it reads is
        // "id".
        moshi.adapter(type, annotations, "subscriptionId")
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Unsubscribe.Request.Params").append(')')
    }

    override fun fromJson(reader: JsonReader): RelayDTO.Unsubscribe.Request.Params {
        var topic: Topic? = null
        var subscriptionId: SubscriptionId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    topic = topicAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }
                }
                1 -> {
                    subscriptionId = subscriptionIdAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        // The error names both the property and the JSON key, because they differ
                        // here.
                        throw Util.unexpectedNull("subscriptionId", "id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null and fails here. Unknown keys were
        // skipped and do not count toward the required ones.
        return RelayDTO.Unsubscribe.Request.Params(
                topic = if (topic == null) { throw Util.missingProperty("topic", "topic", reader) } else topic,
                subscriptionId = if (subscriptionId == null) { throw Util.missingProperty("subscriptionId", "id", reader) } else subscriptionId
        )
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Unsubscribe.Request.Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.name("id")
        // The subscription id is written under "id", matching the key fromJson reads.
        subscriptionIdAdapter.toJson(writer, value.subscriptionId)
        writer.endObject()
    }
}
