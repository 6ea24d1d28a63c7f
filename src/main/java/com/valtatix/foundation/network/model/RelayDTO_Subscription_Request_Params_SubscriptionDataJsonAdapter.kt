/*
 * Converts the subscription data object to and from a JSON object with the keys topic, message,
 * publishedAt, attestation and tag. Reading stores each known key in a nullable local and skips
 * unknown keys. It then checks the required values in a fixed order before calling the constructor
 * once. attestation is the only optional field: an absent key or a JSON null both leave it null,
 * while every other field fails on null or absence. Writing emits all five keys in the same order.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.network.model.RelayDTO.Subscription.Request.Params.SubscriptionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ttl.Topic

class RelayDTO_Subscription_Request_Params_SubscriptionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionData>() {
    /**
     * The index order here is what selectName returns, and the when branches use it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "publishedAt", "attestation", "tag")

    /**
     * topic is read through whatever adapter Moshi has for the TopicAdapter.Qualifier, not a plain
     * Topic adapter.
     */
    private val topicAdapter: JsonAdapter<Topic> = moshi.adapter<Topic>(Topic::class.java, setOf(TopicAdapter.Qualifier()), "topic")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    /**
     * This adapter is requested for the primitive long type, and tag's adapter is requested for
     * primitive int in the same way.
     */
    private val publishedAtAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "publishedAt")

    /**
     * Typed as String? so that a JSON null can be stored without an error.
     */
    private val attestationAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "attestation")

    private val tagAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): SubscriptionData {
        var topic: Topic? = null
        reader.beginObject()
        var publishedAt: Long? = null
        var tag: Int? = null
        var message: String? = null
        var attestation: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    topic = topicAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }
                }

                1 -> {
                    message = messageAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }

                2 -> {
                    publishedAt = publishedAtAdapter.fromJson(reader)
                    if (publishedAt == null) {
                        throw Util.unexpectedNull("publishedAt", "publishedAt", reader)
                    }
                }

                3 -> {
                    // There is no null check here, so a JSON null is kept, which matches the
                    // nullable property.
                    attestation = attestationAdapter.fromJson(reader)
                }

                4 -> {
                    tag = tagAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }

            }
        }
        reader.endObject()
        // Absence checks run in the order topic, message, publishedAt, then tag, so the first
        // missing one is reported. For example, an object with only topic fails on message.
        if (topic == null) {
            throw Util.missingProperty("topic", "topic", reader)
        } else if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        } else if (publishedAt == null) {
            throw Util.missingProperty("publishedAt", "publishedAt", reader)
        } else {
            val longValue: Long = publishedAt
            if (tag != null) {
                return SubscriptionData(topic, message, longValue, attestation, tag)
            }
            throw Util.missingProperty("tag", "tag", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("publishedAt")
        publishedAtAdapter.toJson(writer, value.publishedAt)
        // attestation is passed even when null, and whether the key then appears depends on the
        // writer's null handling.
        writer.name("attestation")
        attestationAdapter.toJson(writer, value.attestation)
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder()
        sb.append("GeneratedJsonAdapter(")
        sb.append("RelayDTO.Subscription.Request.Params.SubscriptionData")
        sb.append(')')
        return sb.toString()
    }
}
