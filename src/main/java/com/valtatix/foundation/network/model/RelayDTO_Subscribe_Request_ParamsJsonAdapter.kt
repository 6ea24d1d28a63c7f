/*
 * Converts the params object of a subscribe request, which holds a single required topic, to and
 * from RelayDTO.Subscribe.Request.Params. The topic passes through the adapter Moshi resolves for
 * Topic under the TopicAdapter qualifier, and unknown keys are skipped. No mask or reflective
 * constructor is needed because the class has no defaulted field.
 */
package com.valtatix.foundation.network.model

import com.valtatix.foundation.common.adapters.TopicAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ttl.Topic

internal class RelayDTO_Subscribe_Request_ParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelayDTO.Subscribe.Request.Params>() {
    private val options: JsonReader.Options = JsonReader.Options.of("topic")

    /**
     * The qualifier annotation makes Moshi pick the adapter registered for Topic with that
     * qualifier instead of a plain Topic adapter.
     */
    private val topicAdapter: JsonAdapter<Topic> =
        moshi.adapter(Topic::class.java, setOf(TopicAdapter.Qualifier()), "topic")

    override fun fromJson(reader: JsonReader): RelayDTO.Subscribe.Request.Params {
        var result: RelayDTO.Subscribe.Request.Params
        reader.beginObject()
        var topic: Topic? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with null throws unexpectedNull here, whereas a missing key is
                // only caught after the loop by missingProperty.
                0 -> topic = topicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topic", "topic", reader)
            }
        }
        reader.endObject()
        result = RelayDTO.Subscribe.Request.Params(
            topic = topic ?: throw Util.missingProperty("topic", "topic", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: RelayDTO.Subscribe.Request.Params?) {
        // Null is rejected; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)
        writer.endObject()
    }

    public override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("RelayDTO.Subscribe.Request.Params")
        append(')')
    }
}
