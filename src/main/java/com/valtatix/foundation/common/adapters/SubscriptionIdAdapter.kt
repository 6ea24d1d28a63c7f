package com.valtatix.foundation.common.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import ttl.SubscriptionId

/**
 * Reads and writes a [SubscriptionId] as its plain string; fields marked with [Qualifier] go through it.
 */
object SubscriptionIdAdapter : JsonAdapter<SubscriptionId>() {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class Qualifier

    override fun fromJson(reader: JsonReader): SubscriptionId? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else SubscriptionId(reader.nextString())

    override fun toJson(writer: JsonWriter, value: SubscriptionId?) {
        if (value == null) writer.nullValue() else writer.value(value.id)
    }
}
