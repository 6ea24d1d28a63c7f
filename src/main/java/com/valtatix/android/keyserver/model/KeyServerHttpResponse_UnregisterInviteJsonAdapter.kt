/*
 * Converts KeyServerHttpResponse.UnregisterInvite to and from a JSON object with the keys status,
 * error and value. On read, each key is matched against a fixed option list and its value goes to
 * that field's Moshi adapter. The result is built only after the object closes, so status must be
 * present and non-null, while error and value may be missing or null. On write, all three keys are
 * always emitted in that order, with nulls written through their adapters.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerHttpResponse_UnregisterInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyServerHttpResponse.UnregisterInvite>() {
    /**
     * selectName returns the position in this list, so 0, 1 and 2 stand for status, error and
     * value, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val nullableErrorAdapter: JsonAdapter<KeyServerHttpResponse.Error?> =
        moshi.adapter(KeyServerHttpResponse.Error::class.java, emptySet(), "error")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): KeyServerHttpResponse.UnregisterInvite {
        var status: String? = null
        var error: KeyServerHttpResponse.Error? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values, so extra server fields do not
            // fail parsing; a repeated known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for status fails here, which is separate from the
                    // missing-key error thrown after the loop.
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                1 -> {
                    error = nullableErrorAdapter.fromJson(reader)
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return KeyServerHttpResponse.UnregisterInvite(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerHttpResponse.UnregisterInvite?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error")
        nullableErrorAdapter.toJson(writer, value_.error)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"KeyServerHttpResponse.UnregisterInvite"})"
}
