/*
 * Converts publish request parameters between JSON and RelayDTO.Publish.Request.Params through
 * Moshi. The constructor asks the given Moshi for one delegate adapter per property, with Topic
 * and Ttl looked up under their qualifier annotations. fromJson reads the object key by key into
 * local variables and builds Params only after the closing brace. toJson writes the five
 * properties back in a fixed order. The options table and the when branches in fromJson share
 * index positions, so the two must change together.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.valtatix.foundation.common.adapters.TtlAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.io.IOException
import ttl.Topic
import ttl.Ttl

internal class RelayDTO_Publish_Request_ParamsJsonAdapter(moshi: Moshi) : JsonAdapter<RelayDTO.Publish.Request.Params>() {
    /**
     * Name i here selects branch i in fromJson's when, and selectName returns -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topic", "message", "ttl", "tag", "prompt")
    /**
     * The lookup carries the TopicAdapter qualifier, so the Moshi passed in must supply a
     * qualified Topic adapter; Moshi.adapter throws when it cannot, which happens while this
     * adapter is being built.
     */
    private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(
        Topic::class.java,
        setOf(TopicAdapter.Qualifier()),
        "topic"
    )
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )
    private val ttlAdapter: JsonAdapter<Ttl> = moshi.adapter(
        Ttl::class.java,
        setOf(TtlAdapter.Qualifier()),
        "ttl"
    )
    private val tagAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "tag")
    /**
     * The object Boolean type lets prompt be null or absent, unlike the four properties above.
     */
    private val promptAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "prompt")

    override fun fromJson(reader: JsonReader): RelayDTO.Publish.Request.Params {
        var topic: Topic? = null
        var message: String? = null
        var ttl: Ttl? = null
        var tag: Int? = null
        var prompt: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value, and an explicit JSON null for
                // topic, message, ttl or tag throws a JsonDataException that names the property.
                0 -> topic = topicAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "topic",
                    "topic",
                    reader
                )

                1 -> message = messageAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "message",
                    "message",
                    reader
                )

                2 -> ttl = ttlAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "ttl",
                    "ttl",
                    reader
                )

                3 -> tag = tagAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "tag", "tag",
                    reader
                )

                // There is no null check here, so an explicit null and an absent prompt both leave
                // it null.
                4 -> prompt = promptAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader on the next key, and extra fields never fail
                    // the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, in the order topic, message, ttl, tag, so
        // {"message":"m"} reports topic as missing first.
        return RelayDTO.Publish.Request.Params(
            topic = topic ?: throw missingProperty("topic", "topic", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            ttl = ttl ?: throw missingProperty("ttl", "ttl", reader),
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            prompt = prompt,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: RelayDTO.Publish.Request.Params?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("ttl")
        ttlAdapter.toJson(writer, value.ttl)
        writer.name("tag")
        tagAdapter.toJson(writer, value.tag)
        writer.name("prompt")
        promptAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }

    override fun toString(): String {
        // 53 is the exact length of the text: 21 for the prefix, 31 for the type name and 1 for
        // the parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("RelayDTO.Publish.Request.Params")
            append(')')
        }
    }
}
