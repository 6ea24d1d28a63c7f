/*
 * Converts between JSON objects holding code and message and RelayDTO.Error values for Moshi. Both
 * fields are required and there is no defaulting path, so fromJson builds the value directly once
 * the object closes. toJson always writes both fields in that order.
 */
package com.valtatix.foundation.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RelayDTO_ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelayDTO.Error>() {
    /**
     * Index 0 of this list maps to code and index 1 maps to message in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val codeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    public override fun fromJson(reader: JsonReader): RelayDTO.Error {
        var code: Long? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key keeps the last value
            // seen.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here, so code is either absent or a real number.
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                }
                1 -> {
                    message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
            }
        }
        reader.endObject()
        // The required-field checks run only after endObject, so a missing code or message is
        // reported once the whole object has been read.
        return RelayDTO.Error(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RelayDTO.Error?) {
        // Null values are rejected, so callers that need them must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * The capacity 36 equals 21 + 14 + 1 characters, which is the full length of the text.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RelayDTO.Error").append(')') }
}
