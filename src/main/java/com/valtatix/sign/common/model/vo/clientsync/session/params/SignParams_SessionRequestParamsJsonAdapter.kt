/*
 * Converts SignParams.SessionRequestParams to and from a JSON object with "request" and "chainId"
 * keys, using per-field adapters taken from the Moshi instance at construction. fromJson accepts
 * the keys in any order and skips unknown ones. It throws on an explicit null or a missing key.
 * toJson writes "request" then "chainId".
 */
package com.valtatix.sign.common.model.vo.clientsync.session.params

import com.valtatix.sign.common.model.vo.clientsync.session.payload.SessionRequestVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignParams_SessionRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SignParams.SessionRequestParams>() {

    /**
     * selectName returns 0 for "request", 1 for "chainId" and -1 for any other key, so this list's
     * order must match the branches in fromJson.
     */
    private val nameOptions = JsonReader.Options.of("request", "chainId")

    private val requestAdapter = moshi.adapter<SessionRequestVO>(SessionRequestVO::class.java, emptySet(), "request")

    private val chainIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "chainId")

    override fun fromJson(reader: JsonReader): SignParams.SessionRequestParams {
        var request: SessionRequestVO? = null
        var chainId: String? = null
 
        reader.beginObject()

        var index: Int

        while (reader.hasNext()) {
            index = reader.selectName(nameOptions)
            when (index) {
                -1 -> {
                    // Unrecognised keys are discarded together with their values, so extra fields
                    // do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val result: SessionRequestVO? = requestAdapter.fromJson(reader)
                    // A key present with a JSON null value fails here with unexpectedNull, which
                    // is separate from the missingProperty error raised when the key never
                    // appears.
                    if (result == null) {
                        throw Util.unexpectedNull("request", "request", reader)
                    }
                    request = result
                }

                1 -> {
                    val result: String? = chainIdAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("chainId", "chainId", reader)
                    }
                    chainId = result
                }
            }
        }

        reader.endObject()

        // Checked only after endObject so that key order does not matter; a repeated key simply
        // overwrites the earlier value.
        if (request == null) {
            throw Util.missingProperty("request", "request", reader)
        }
        if (chainId == null) {
            throw Util.missingProperty("chainId", "chainId", reader)
        }

        return SignParams.SessionRequestParams(request, chainId)
    }

    override fun toJson(writer: JsonWriter, value: SignParams.SessionRequestParams?) {
        // A null value is rejected rather than written as JSON null; callers wanting null output
        // must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("request")
        requestAdapter.toJson(writer, value.request)

        writer.name("chainId")
        chainIdAdapter.toJson(writer, value.chainId)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(SignParams.SessionRequestParams)")
    }
}
