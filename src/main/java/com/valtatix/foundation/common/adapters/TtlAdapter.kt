package com.valtatix.foundation.common.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ttl.Ttl

/**
 * Reads and writes a [Ttl] as its number of seconds; fields marked with [Qualifier] go through it.
 */
object TtlAdapter : JsonAdapter<Ttl>() {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    override fun fromJson(reader: JsonReader): Ttl? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else Ttl(reader.nextLong())

    override fun toJson(writer: JsonWriter, value: Ttl?) {
        if (value == null) writer.nullValue() else writer.value(value.seconds)
    }
}
