/*
 * Reads and writes KeyServerResponse.ResolveInvite as a JSON object whose only key is the required
 * inviteKey; any other keys are dropped on read.
 */
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KeyServerResponse_ResolveInviteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeyServerResponse.ResolveInvite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inviteKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "inviteKey")

    override fun fromJson(reader: JsonReader): KeyServerResponse.ResolveInvite {
        var inviteKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is inviteKey and -1 is any key not in options, which is skipped along with
            // its value; if inviteKey appears twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null inviteKey throws here, while a missing key throws after
                    // endObject, so both cases are rejected with different messages.
                    inviteKey = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("inviteKey", "inviteKey", reader)
                }
            }
        }
        reader.endObject()
        return KeyServerResponse.ResolveInvite(
            inviteKey = inviteKey ?: throw Util.missingProperty("inviteKey", "inviteKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyServerResponse.ResolveInvite?) {
        // A null object is rejected instead of being written as JSON null, so callers that need
        // null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inviteKey")
        stringAdapter.toJson(writer, value_.inviteKey)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"KeyServerResponse.ResolveInvite"})"
}
