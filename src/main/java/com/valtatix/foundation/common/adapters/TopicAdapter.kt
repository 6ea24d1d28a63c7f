package com.valtatix.foundation.common.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ttl.Topic

/**
 * Reads and writes a [Topic] as its plain string; fields marked with [Qualifier] go through it.
 */
object TopicAdapter : JsonAdapter<Topic>() {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    override fun fromJson(reader: JsonReader): Topic? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Topic(reader.nextString())

    override fun toJson(writer: JsonWriter, value: Topic?) {
        if (value == null) writer.nullValue() else writer.value(value.value)
    }
}
